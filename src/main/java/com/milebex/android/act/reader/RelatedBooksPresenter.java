/*
 * Fetches books related to a given book and pushes them to a BookListView. Each loadRelatedBooks
 * call passes the id and 8 to the repository and forwards every delivered BookList's result to the
 * view.
 */
package com.milebex.android.act.reader;

import com.milebex.android.entity.BookList;
import com.milebex.android.data.book.BookRepository;

import rx.Observer;

public class RelatedBooksPresenter {

    private BookRepository repository;
    private ReadFinishContract.BookListView view;

    public RelatedBooksPresenter(ReadFinishContract.BookListView view) {
        this.view = view;
        repository = new BookRepository();
    }

    public void loadRelatedBooks(String bookId) {
        repository.getRelatedBooks(bookId, 8, new Observer<BookList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BookList bookList) {
                // With ReadFinishFragment as the view, each list replaces the one already shown.
                view.showBooks(bookList.result);
            }
        });
    }

}
