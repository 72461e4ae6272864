/*
 * Fetches a book by id from BookRepository and passes it to the view, and reports to the
 * repository that a book was viewed. The view is held through a WeakReference, so a result that
 * arrives after the activity has been collected is dropped rather than delivered. Each loader
 * creates its own repository.
 */
package com.milebex.android.act.bookdetail;

import com.milebex.android.data.book.BookRepository;
import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.base.BaseModel;

import java.lang.ref.WeakReference;

public class BookDetailLoader {

    private WeakReference<BookDetailContract.BookDetailView> viewRef;
    private BookRepository repository;

    public BookDetailLoader(BookDetailContract.BookDetailView view) {
        viewRef = new WeakReference<>(view);

        repository = new BookRepository();
    }

    public void recordView(String bookId) {
        // The response is not used.
        repository.recordView(bookId, new rx.Observer<BaseModel>() {
            @Override
            public void onNext(BaseModel result) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }});
    }

    public void loadBook(String id) {

        repository.getBook(id).subscribe(new rx.Observer<AbsResult<Book>>() {

            @Override
            public void onNext(AbsResult<Book> result) {
                // Null once the activity has been collected; in that case the loaded book is
                // discarded.
                BookDetailContract.BookDetailView view = viewRef.get();
                if (view != null) {
                    // The book inside the response is handed over as it is, and the activity then
                    // builds its fragment from it.
                    view.showBook(result.result);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onCompleted() {
            }});
    }
}
