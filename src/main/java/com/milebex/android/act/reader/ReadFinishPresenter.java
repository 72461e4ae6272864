/*
 * Asks a BookModel for books related to a given book id and passes the result list of each emitted
 * BookList to the attached view, while completion and errors leave the view unchanged.
 */
package com.milebex.android.act.reader;

import com.milebex.android.domain.models.BookModel;
import com.milebex.android.entity.BookList;

import rx.Observer;

public class ReadFinishPresenter {

    private ReadFinishContract.BookListView view;
    private BookModel bookModel;

    public ReadFinishPresenter(ReadFinishContract.BookListView view) {
        this.view = view;
        bookModel = new BookModel();
    }

    public void getRelatedBooks(String bookId) {
        bookModel.getRelated(bookId, 8, new Observer<BookList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BookList bookList) {
                // Only the result field reaches the view, not the BookList wrapper.
                view.showBooks(bookList.result);
            }
        });
    }

}
