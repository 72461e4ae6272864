/*
 * Connects the search screen to the network: it loads pages of matching books, records a click on
 * a result, and fetches suggested search keys. Every request's subscription is added to one
 * CompositeSubscription, so a single unsubscribe call from the fragment's onDestroy cancels all of
 * them. Book results reach the view through onLoaded and a failed search through onLoadFinished.
 * Suggestions reach showSearchTips on the main thread.
 */
package com.milebex.android.act.search;

import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.act.BasePresenter;
import com.milebex.android.entity.BookList;
import com.milebex.android.entity.SearchCriteriaList;
import com.milebex.android.entity.base.BaseModel;
import com.milebex.android.network.api.BookApi;
import com.milebex.android.network.api.SearchCriteriaApi;
import com.milebex.android.network.client.ApiClient;

import rx.Observer;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter {

	private SearchContract.SearchResultView view;
	private BookApi repository;
	/**
	 * Once unsubscribed, a CompositeSubscription immediately unsubscribes anything added later, so
	 * requests started after unsubscribe never deliver.
	 */
	private rx.subscriptions.CompositeSubscription subscriptions;
	private SearchCriteriaApi api;

	@Inject
    public SearchPresenter(SearchContract.SearchResultView view, BookApi repository) {
        this.view = view;
        this.repository = repository;

        // The suggestions API comes from the shared ApiClient instance rather than through the
        // constructor like repository.
        api = ApiClient.getInstance().create(SearchCriteriaApi.class);
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    public void loadSearchResults(int page, String key) {
        // Passes page, 20, key, null and 1 to searchBooks; no scheduler is set here, so callbacks
        // run on whatever thread searchBooks delivers on.
        rx.Subscription subscription = repository.searchBooks(page, 20, key, null, 1)
                .subscribe(new Observer<BookList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports a failed search through onLoadFinished without passing the error
                        // on.
                        view.onLoadFinished();
                    }

                    @Override
                    public void onNext(BookList results) {
                        // Only the result list is handed over; which page it belongs to is tracked
                        // by the screen.
                        view.onLoaded(results.result);
                    }
                });
        subscriptions.add(subscription);
    }

    public void patchTotal(String id) {
        Logger.d("patchSearchTotal");
        // Passes 1 with the id. The callbacks only log, so the screen never learns whether the
        // update succeeded.
        rx.Subscription subscription = repository.updateSearchTotal(id, 1)
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("patchSearchTotal onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("patchSearchTotal onError:" + e.toString());
                    }

                    @Override
                    public void onNext(BaseModel resp) {
                        Logger.d("patchSearchTotal onNext");
                    }
                });
        subscriptions.add(subscription);
    }

	/**
	 * Subscribes on an io thread and delivers on the Android main thread, because showSearchTips
	 * changes views.
	 */
	public void loadSearchTips() {
		// Passes 10. Tracked so that unsubscribe() covers this request.
		subscriptions.add(api.listTopSearchCriteria(10)
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Observer<SearchCriteriaList>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onNext(SearchCriteriaList criteriaList) {
						view.showSearchTips(criteriaList.result);
					}

					@Override
					public void onError(Throwable throwable) {
					}
				}));
	}

}
