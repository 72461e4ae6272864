/*
 * Supplies the book-list view given at construction to whatever in BookDetailComponent needs a
 * BookListContract.BookListView, here BookDetailPresenter.
 */
package com.milebex.android.act.bookdetail;

import dagger.Module;
import dagger.Provides;

@Module
public class BookDetailModule {

    private BookListContract.BookListView view;

    public BookDetailModule(BookListContract.BookListView view) {
        this.view = view;
    }

    @Provides
    BookListContract.BookListView provideView() {
        return view;
    }
}
