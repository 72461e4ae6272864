package com.milebex.android.act.bookdetail;

import com.milebex.android.act.BaseActivity;
import com.milebex.android.data.book.BookMapper;
import com.milebex.android.data.book.BookRepository;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.BookList;
import com.milebex.android.util.BookSyncer;
import com.milebex.android.util.manager.BookManager;

import javax.inject.Inject;

public class BookDetailPresenter extends BaseActivity {

    private BookListContract.BookListView view;
    private BookRepository repository;
    private BookMapper mapper;
    private f.i subscription;

    @Inject
    public BookDetailPresenter(BookListContract.BookListView view,
                               BookMapper mapper,
                               BookRepository repository) {
        this.view = view;
        this.repository = repository;
        this.mapper = mapper;
    }

    /**
     * The view is told the new state before the shelf changes.
     */
    private void addBook(Book book) {
        view.showAddState(true);
        BookManager.getInstance().addBook(book);
    }

    /**
     * Only removal pushes the shelf, ordered by time, to BookSyncer. addBook does not sync.
     */
    private void removeBook(Book book) {
        view.showAddState(false);
        BookManager.getInstance().removeBook(book);
        BookSyncer.sync(BookManager.getInstance().queryShelfByTime());
    }

    /**
     * Does nothing before the first load. Only the most recent recommended request is tracked.
     */
    public void cancelLoad() {
        if (subscription != null) subscription.k_();
    }

    public void showBookDetail(Book book) {
        view.showBooks(mapper.toList(book));
    }

    /**
     * Asks for 6 recommended books. Each call overwrites subscription, so cancelLoad cancels only
     * the latest request.
     */
    public void loadRecommended(String bookId) {
        subscription = repository.getRecommended(bookId, 6, new f.c_2<BookList>() {

            @Override
            public void a(BookList result) {
                view.showBooks(result.result);

            }

            @Override
            public void a(Throwable e) {
                view.showError();
            }

            @Override
            public void l_() {

            }});
    }

    /**
     * Flips shelf membership according to BookManager.hasBook.
     */
    public void toggle(Book book) {
        if (BookManager.getInstance().hasBook(book)) {
            removeBook(book);
        } else {
            addBook(book);
        }
    }
}
