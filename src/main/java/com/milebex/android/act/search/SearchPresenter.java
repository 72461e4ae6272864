package com.milebex.android.act.search;

import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.act.BaseActivity;
import com.milebex.android.entity.BookList;
import com.milebex.android.entity.SearchCriteriaList;
import com.milebex.android.entity.base.BaseModel;
import com.milebex.android.network.api.BookApi;
import com.milebex.android.network.api.SearchCriteriaApi;
import com.milebex.android.network.client.ApiClient;

import f.c_2;

import javax.inject.Inject;

/**
 * Drives search: result pages, click counts and popular search tips.
 */
public class SearchPresenter extends BaseActivity {

	private SearchContract.SearchResultView view;
	private BookApi repository;
	private f.h.b_2 subscriptions;
	private SearchCriteriaApi api;

	@Inject
    public SearchPresenter(SearchContract.SearchResultView view, BookApi repository) {
        this.view = view;
        this.repository = repository;

        // The tips API comes straight from ApiClient, not from injection.
        api = ApiClient.getInstance().create(SearchCriteriaApi.class);
        subscriptions = new f.h.b_2();
    }

    /**
     * Called from SearchFragment.onDestroy. It covers only the requests added to subscriptions.
     */
    public void unsubscribe() {
        subscriptions.k_();
    }

    public void loadSearchResults(int page, String key) {
        // Asks for the given page of key with 20. On error the view gets only onLoadFinished and
        // no items.
        f.i subscription = repository.searchBooks(page, 20, key, null, 1)
                .a(new c_2<BookList>() {
                    @Override
                    public void l_() {
                    }

                    @Override
                    public void a(Throwable e) {
                        view.onLoadFinished();
                    }

                    @Override
                    public void a(BookList results) {
                        view.onLoaded(results.result);
                    }
                });
        // Tracked so that unsubscribe() covers this request.
        subscriptions.a(subscription);
    }

    /**
     * Counts a click on a search result. Every outcome is only logged and the view is never told.
     */
    public void patchTotal(String id) {
        Logger.d("patchSearchTotal");
        f.i subscription = repository.updateSearchTotal(id, 1)
                .a(new c_2<BaseModel>() {
                    @Override
                    public void l_() {
                        Logger.d("patchSearchTotal onCompleted");
                    }

                    @Override
                    public void a(Throwable e) {
                        Logger.d("patchSearchTotal onError:" + e.toString());
                    }

                    @Override
                    public void a(BaseModel resp) {
                        Logger.d("patchSearchTotal onNext");
                    }
                });
        subscriptions.a(subscription);
    }

	public void loadSearchTips() {
		// Passes 10. This request is not added to subscriptions, so unsubscribe() does not cover
		// it.
		api.listTopSearchCriteria(10)
				.b(f.g.d_2.b())
				.a(f.a.b.a_2.a())
				.a(new c_2<SearchCriteriaList>() {
					@Override
					public void l_() {
					}

					@Override
					public void a(SearchCriteriaList criteriaList) {
						view.showSearchTips(criteriaList.result);
					}

					@Override
					public void a(Throwable throwable) {
					}
				});
	}

}
