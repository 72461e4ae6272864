/*
 * Fetches the category list for the category view and reports it through the list callbacks.
 * loadCategories keeps its subscription so onDestroy can cancel a request that is still in flight.
 */
package com.milebex.android.act.category;

import com.milebex.android.act.BasePresenter;
import com.milebex.android.entity.CategoryList;
import com.milebex.android.network.api.CategoryApi;

import rx.Subscription;

import javax.inject.Inject;

public class CategoryPresenter extends BasePresenter {

    private CategoryContract.CategoryView view;

    private CategoryApi categoryService;

    private Subscription subscription;

    @Inject
    public CategoryPresenter(CategoryContract.CategoryView view, CategoryApi categoryService) {
        this.view = view;
        this.categoryService = categoryService;
    }

    public void loadCategories() {
        // A later call replaces subscription, so onDestroy only cancels the most recent request.
        subscription = categoryService.listPrimeCategories(1, 9999).subscribe(new rx.Observer<CategoryList>() {
            @Override
            public void onError(Throwable error) {
                // On failure the view only learns that loading ended; no items are passed.
                view.onLoadFinished();
            }

            @Override
            public void onNext(CategoryList data) {
                // On success the result list is delivered, and onLoadFinished is not called on
                // this path.
                view.onLoaded(data.result);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Called through BaseFragment.releasePresenter when the view goes.
     */
    public void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
