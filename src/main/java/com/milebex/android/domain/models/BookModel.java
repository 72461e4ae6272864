/*
 * Wraps the Retrofit BookService with calls for book lists, single-book detail, rankings and view
 * counts. Each call is subscribed on the IO scheduler and observed on the Android main thread.
 * Methods that return an Observable leave subscription to the caller, while methods that take an
 * Observer subscribe at once and return the Subscription. getAll, getTop, getRecommend and
 * getBooksOfRank turn any error into an empty BookList, and the other calls pass errors on to
 * their subscribers.
 */
package com.milebex.android.domain.models;

import com.milebex.android.domain.rest.RetrofitClient;
import com.milebex.android.domain.services.BookService;
import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.BookList;
import com.milebex.android.entity.base.BaseModel;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BookModel {

    private BookService service;

    @Inject
    public BookModel() {
        // The service is built once per model in the constructor, through the local createService
        // helper, because this class does not extend AbsModel.
        service = createService(BookService.class);
    }

    public <T> T createService(Class<T> service) {
        return RetrofitClient.getInstance().create(service);
    }

    /**
     * The third argument is fixed at "1"; only size, cache, category and tag come from the caller.
     */
    public Observable<BookList> getAll(int size, int cache, String category, String tag) {
        return service.getAll(size, cache, "1", category, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, BookList>() {
                    @Override
                    public BookList call(Throwable throwable) {
                        return new BookList();
                    }
                });
    }

    public Subscription getRelated(String bookId, int cache, Observer<BookList> observer) {
        // The second and fourth arguments are fixed at 1; only bookId and cache vary. Errors reach
        // the observer's onError.
        return service.getRelated(bookId, 1, cache, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription get(int cache, String category, String tag, Observer<BookList> observer) {
        // Page size is fixed at 20 and the last argument at 1; there is no error fallback.
        return service.get(cache, 20, category, tag, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the same request as get(cache, category, tag, observer) but returns it unsubscribed,
     * so nothing is sent until the caller subscribes.
     */
    public Observable<BookList> search(int cache, String category, String tag) {
        return service.get(cache, 20, category, tag, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BookList> search(int cache, String category) {
        // Sends tag as null; otherwise identical to the three-argument search.
        return service.get(cache, 20, category, null, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * size is forwarded as given; a failure yields an empty BookList instead of an error.
     */
    public Observable<BookList> getTop(int cache, int size) {
        return service.getTop(cache, size, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, BookList>() {
                    @Override
                    public BookList call(Throwable throwable) {
                        return new BookList();
                    }
                });
    }

    public Observable<BookList> getRecommend(int cache, int size) {
        return service.getRecommend(cache, size, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, BookList>() {
                    @Override
                    public BookList call(Throwable throwable) {
                        return new BookList();
                    }
                });
    }

    /**
     * The BaseModel reply for bookId goes to the observer, and failures reach its onError.
     */
    public Subscription postViewTotal(String bookId, Observer<BaseModel> observer) {
        return service.postViewTotal(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns the single-book result envelope with no error fallback, so failures reach the
     * subscriber's onError.
     */
    public Observable<AbsResult<Book>> get(String bookId) {
        return service.get(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BookList> getBooksOfRank(String category, int type, int cache) {
        // category, type and cache are forwarded unchanged; as in getTop, an error becomes an
        // empty BookList.
        return service.getBooksOfRank(category, type, cache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, BookList>() {
                    @Override
                    public BookList call(Throwable throwable) {
                        return new BookList();
                    }
                });

    }

}
