/*
 * Fetches the promotion list from the Retrofit PromotionsService and returns an Observable that,
 * once subscribed, requests on the IO scheduler and emits on the Android main thread.
 */
package com.milebex.android.domain.models;

import com.milebex.android.domain.rest.RetrofitClient;
import com.milebex.android.domain.services.PromotionsService;
import com.milebex.android.entity.base.PromotionList;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PromotionModel {

    private PromotionsService service;

    @Inject
    public PromotionModel() {
        service = RetrofitClient.getInstance().create(PromotionsService.class);
    }

    public Observable<PromotionList> getAll() {
        // There is no error fallback, so failures reach the subscriber's onError.
        return service.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
