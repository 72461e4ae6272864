/*
 * Fetches app configuration from the Retrofit ConfigureService on each get call. The request runs
 * on the IO scheduler, and the AbsResult is delivered to the observer on the Android main thread.
 */
package com.milebex.android.domain.models;

import com.milebex.android.domain.rest.RetrofitClient;
import com.milebex.android.domain.services.ConfigureService;
import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Configures;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfigureModel {

    private ConfigureService service;

    @Inject
    public ConfigureModel() {
        service = RetrofitClient.getInstance().create(ConfigureService.class);
    }

    public Subscription get(Observer<AbsResult<Configures>> observer) {
        // Subscribes at once; the returned Subscription lets the caller unsubscribe before
        // delivery.
        return service.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
