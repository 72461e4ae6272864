/*
 * Wraps a BookApi that the constructor creates from the shared ApiClient. getBook returns the
 * API's Observable for the caller to subscribe. The other methods subscribe the given Observer
 * themselves and return the Subscription, which the caller can use to unsubscribe.
 */
package com.milebex.android.data.book;

import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.BookList;
import com.milebex.android.entity.base.BaseModel;
import com.milebex.android.network.api.BookApi;
import com.milebex.android.network.client.ApiClient;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * Book calls of the detail, chapter and reading-finished screens. BookApi's call adapter already
 * runs each request on io and delivers on the main thread.
 */
public class BookRepository {

    private BookApi api;

    @Inject
    public BookRepository() {
        api = ApiClient.getInstance().create(BookApi.class);
    }

    /**
     * Counts one view of the book on the server.
     */
    public Subscription recordView(String bookId, Observer<BaseModel> observer) {
        return api.recordView(bookId).subscribe(observer);
    }

    public Observable<AbsResult<Book>> getBook(String bookId) {
        return api.getBook(bookId);
    }

    /**
     * The first page of books related to bookId, at most limit of them, published ones only.
     */
    public Subscription getRecommended(String bookId, int limit, Observer<BookList> observer) {
        // limit is passed through unchanged, while the page and the last flag are fixed at 1.
        return api.listRelatedBooks(bookId, 1, limit, 1).subscribe(observer);
    }

    public Subscription getRelatedBooks(String bookId, int limit, Observer<BookList> observer) {
        // The same request as getRecommended, with the same arguments.
        return getRecommended(bookId, limit, observer);
    }
}
