/*
 * Fetches category lists through a CategoryService built by AbsModel's helper. The request runs on
 * the IO scheduler, and results arrive on the Android main thread. The two get overloads send the
 * same request: one subscribes the given observer at once and returns the Subscription, and the
 * other returns the Observable for the caller to subscribe.
 */
package com.milebex.android.domain.models;

import com.milebex.android.domain.services.CategoryService;
import com.milebex.android.entity.CategoryList;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryModel extends AbsModel {

    private CategoryService service;

    @Inject
    public CategoryModel() {
        this.service = createService(CategoryService.class);
    }

    public Subscription get(int level, int cache, Observer<CategoryList> observer) {
        return service.get(level, cache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Observable<CategoryList> get(int level, int cache) {
        return service.get(level, cache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
