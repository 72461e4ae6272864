package com.milebex.android.act.book;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.act.BaseActivity;
import com.milebex.android.entity.BookList;
import com.milebex.android.entity.Sort;
import com.milebex.android.network.api.BookApi;
import com.milebex.android.network.api.RankApi;
import com.milebex.android.network.client.ApiClient;

import f.c_2;
import f.i;

import javax.inject.Inject;

/**
 * Loads a book list for one listType, category or rank and passes it to the view.
 */
public class BookPresenter extends BaseActivity {

    private String category;
    private String rankId;
    private String searchQuery;

    private BookApi bookService;
    private RankApi rankService;

    private BookContract.BookView view;
    /**
     * Defaults to 0, the top list (see the log tags in loadBooks).
     */
    private int listType = 0;
    private Gson gson;
    private i subscription;

    @Inject
    public BookPresenter(BookContract.BookView view, BookApi bookService) {
        this.view = view;
        this.bookService = bookService;
        rankService = ApiClient.getInstance().create(RankApi.class);
        gson = new Gson();
    }

    /**
     * Only the subscription from the latest loadBooks call is held.
     */
    public void unsubscribe() {
        if (subscription != null) {
            subscription.k_();
        }
    }

    public void loadBooks(final int page) {

        f.b_2<BookList> observable = null;

        // A non-empty searchQuery, or a listType with no case such as 5, sends no request and the
        // view gets no callback.
        if (TextUtils.isEmpty(searchQuery)) {
            switch (listType) {
                // Paged types request 20 books per page.
                case 0:
                    Logger.i("getBooks TYPE_TOP");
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
                    // Ignores page: the same fixed arguments are sent on every call.
                    observable = bookService.listRankBooks(rankId, 1, 99);
                    break;
                case 3:
                    Logger.i("getBooks TYPE_HOT_SEARCH");
                    observable = bookService.listBooksByStatus(page, 20,
                            null, null, null, gson.toJson(Sort.searchTotal()));
                    break;
                case 6:
                    Logger.i("getBooks TYPE_CATEGORY");
                    observable = bookService.searchBooksSorted(page, 20, null,
                            category, 1, gson.toJson(Sort.published()));
                    break;
            }
        }

        if (observable != null) {
            observable.c(throwable -> new BookList());
            subscription = observable.a(subscriber);
        }
    }

    /**
     * Shared by every loadBooks call. A failure reaches the view as onLoadFinished, not onLoaded.
     */
    private final c_2<BookList> subscriber = new c_2<BookList>() {

        @Override
        public void a(BookList result) {
            view.onLoaded(result.result);
        }

        @Override
        public void a(Throwable e) {
            view.onLoadFinished();
        }

        @Override
        public void l_() {
        }
    };

    public void setCategory(String category) {
        this.category = category;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    /**
     * Increase the rank data.
     */
    public void increaseRank(String rankId) {
        Logger.d("rankIncrease:" + rankId);
        // The outcome of the rank increase is only logged.
        rankService.recordRank(rankId).a(new c_2<Void>() {
            @Override
            public void a(Throwable e) {
                Logger.d("rankIncrease onError：" + e.getMessage());
            }

            @Override
            public void a(Void result) {
                Logger.d("rankIncrease onNext");
            }

            @Override
            public void l_() {
            }
        });
    }

}
