/*
 * Loads one page of books for the book view. loadBooks picks a request from listType and from the
 * category or rankId set beforehand, then feeds the result to the shared subscriber, which hands
 * the book list to the view. listType, category and rankId are read at request time, so the
 * setters must run before loadBooks. increaseRank sends a separate rank request whose outcome is
 * only logged.
 */
package com.milebex.android.act.book;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.act.BasePresenter;
import com.milebex.android.entity.BookList;
import com.milebex.android.entity.Sort;
import com.milebex.android.network.api.BookApi;
import com.milebex.android.network.api.RankApi;
import com.milebex.android.network.client.ApiClient;

import rx.Observer;
import rx.Subscription;

import javax.inject.Inject;

public class BookPresenter extends BasePresenter {

    private String category;
    private String rankId;
    private String searchQuery;

    private BookApi bookService;
    private RankApi rankService;

    private BookContract.BookView view;
    /**
     * Defaults to 0, so loadBooks uses case 0 unless setListType is called.
     */
    private int listType = 0;
    private Gson gson;
    /**
     * Holds only the most recent loadBooks subscription; unsubscribe cancels that one.
     */
    private Subscription subscription;

    @Inject
    public BookPresenter(BookContract.BookView view, BookApi bookService) {
        this.view = view;
        this.bookService = bookService;
        // Unlike bookService, the rank service comes from the ApiClient singleton rather than from
        // the constructor.
        rankService = ApiClient.getInstance().create(RankApi.class);
        // Turns Sort objects into the JSON strings sent as the sort argument of each request.
        gson = new Gson();
    }

    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void loadBooks(final int page) {

        rx.Observable<BookList> observable = null;

        // A non-empty searchQuery, or a listType with no case such as 5, sends no request; the
        // view is then told at once that loading has finished.
        if (TextUtils.isEmpty(searchQuery)) {
            switch (listType) {
                case 0:
                    Logger.i("getBooks TYPE_TOP");
                    // Pages hold 20 books. Of the three string arguments after the page size, this
                    // case sets the first to "1", case 1 the second and case 4 the third; cases 2
                    // and 3 set none and differ only by sort.
                    observable = bookService.listBooksByStatus(page, 20,
                            "1", null, null, gson.toJson(Sort.created()));
                    break;
                case 4:
                    Logger.i("getBooks TYPE_FINISHED");
                    observable = bookService.listBooksByStatus(page, 20,
                            null, null, "1", gson.toJson(Sort.viewTotal()));
                    break;
                case 2:
                    Logger.i("getBooks TYPE_LATEST");
                    observable = bookService.listBooksByStatus(page, 20,
                            null, null, null, gson.toJson(Sort.created()));
                    break;
                case 1:
                    Logger.i("getBooks TYPE_RECOMMEND");
                    observable = bookService.listBooksByStatus(page, 20,
                            null, "1", null, gson.toJson(Sort.created()));
                    break;
                case 7:
                    Logger.i("getBooks TYPE_RANK_COLLECTION");
                    // Up to 99 books a page, so paging ends after the page that holds the last one.
                    observable = bookService.listRankBooks(rankId, page, 99);
                    break;
                case 3:
                    Logger.i("getBooks TYPE_HOT_SEARCH");
                    observable = bookService.listBooksByStatus(page, 20,
                            null, null, null, gson.toJson(Sort.searchTotal()));
                    break;
                case 6:
                    Logger.i("getBooks TYPE_CATEGORY");
                    // Category lists use the search call with the category given to setCategory,
                    // sorted by Sort.published().
                    observable = bookService.searchBooksSorted(page, 20, null,
                            category, 1, gson.toJson(Sort.published()));
                    break;
            }
        }

        if (observable != null) {
            observable = observable.onErrorReturn(throwable -> new BookList());
            // The subscriber is shared, so every request reports to the same view callbacks.
            subscription = observable.subscribe(subscriber);
        } else {
            view.onLoadFinished();
        }
    }

    /**
     * Shared by every loadBooks call. A failed request reaches the view as an empty list (see
     * onErrorReturn above).
     */
    private final Observer<BookList> subscriber = new Observer<BookList>() {

        @Override
        public void onNext(BookList result) {
            // Forwards only the list inside the BookList, not the wrapper.
            view.onLoaded(result.result);
        }

        @Override
        public void onError(Throwable e) {
            view.onLoadFinished();
        }

        @Override
        public void onCompleted() {
        }
    };

    /**
     * Read by case 6 of loadBooks; set it before calling loadBooks.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Read by case 7 of loadBooks.
     */
    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    /**
     * Increase the rank data.
     */
    public void increaseRank(String rankId) {
        Logger.d("rankIncrease:" + rankId);
        // The subscription is not kept, so unsubscribe does not cancel this request; errors are
        // only logged.
        rankService.recordRank(rankId).subscribe(new Observer<Void>() {
            @Override
            public void onError(Throwable e) {
                Logger.d("rankIncrease onError：" + e.getMessage());
            }

            @Override
            public void onNext(Void result) {
                Logger.d("rankIncrease onNext");
            }

            @Override
            public void onCompleted() {
            }
        });
    }

}
