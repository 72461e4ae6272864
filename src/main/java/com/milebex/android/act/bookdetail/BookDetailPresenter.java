/*
 * Drives the shelf button and the recommended list of the book detail fragment. toggle asks
 * BookManager whether the book is shelved and flips that, setting the view's add state before the
 * shelf changes. loadRecommended fetches six recommended books and sends them, or an error, to the
 * view, keeping the subscription so that cancelLoad can stop it. The view, mapper and repository
 * arrive through the constructor from BookDetailPresenter_Factory.
 */
package com.milebex.android.act.bookdetail;

import com.milebex.android.act.BasePresenter;
import com.milebex.android.data.book.BookMapper;
import com.milebex.android.data.book.BookRepository;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.BookList;
import com.milebex.android.util.manager.BookManager;

import javax.inject.Inject;

public class BookDetailPresenter extends BasePresenter {

    private BookListContract.BookListView view;
    private BookRepository repository;
    private BookMapper mapper;
    private rx.Subscription subscription;

    @Inject
    public BookDetailPresenter(BookListContract.BookListView view,
                               BookMapper mapper,
                               BookRepository repository) {
        this.view = view;
        this.repository = repository;
        this.mapper = mapper;
    }

    private void addBook(Book book) {
        // The view is updated before BookManager is called, so the button shows the new state
        // straight away.
        view.showAddState(true);
        BookManager.getInstance().addBook(book);
    }

    /**
     * BookManager pushes the shelf to BookSyncer, on removal as on addBook.
     */
    private void removeBook(Book book) {
        view.showAddState(false);
        BookManager.getInstance().removeBook(book);
    }

    public void cancelLoad() {
        // Does nothing if loadRecommended has not been called yet.
        if (subscription != null) subscription.unsubscribe();
    }

    public void showAddState(Book book) {
        view.showAddState(BookManager.getInstance().hasBook(book));
    }

    public void loadRecommended(String bookId) {
        // Asks for six recommended books; calling again replaces the stored subscription with the
        // new one.
        subscription = repository.getRecommended(bookId, 6, new rx.Observer<BookList>() {

            @Override
            public void onNext(BookList result) {
                view.showBooks(result.result);

            }

            @Override
            public void onError(Throwable e) {
                view.showError();
            }

            @Override
            public void onCompleted() {

            }});
    }

    public void toggle(Book book) {
        // Example: if the shelf holds the book, toggle removes it and shows the add state as
        // false; a second toggle adds it back and shows true.
        if (BookManager.getInstance().hasBook(book)) {
            removeBook(book);
        } else {
            addBook(book);
        }
    }
}
