package com.milebex.android.act.reader;

import com.milebex.android.entity.BookList;
import com.milebex.android.network.model.BookRepository;

import f.c_2;

public class RelatedBooksPresenter {

    private BookRepository repository;
    private ReadFinishContract.BookListView view;

    /**
     * Keeps the view for its whole lifetime and builds its own BookRepository instead of receiving
     * one.
     */
    public RelatedBooksPresenter(ReadFinishContract.BookListView view) {
        this.view = view;
        repository = new BookRepository();
    }

    /**
     * Passes bookId and 8 to the repository. The BookList callback forwards the result list to the
     * view unchanged.
     */
    public void loadRelatedBooks(String bookId) {
        repository.getRelatedBooks(bookId, 8, new c_2<BookList>() {
            @Override
            public void l_() {
            }

            @Override
            public void a(Throwable e) {

            }

            @Override
            public void a(BookList bookList) {
                view.showBooks(bookList.result);
            }
        });
    }

}
