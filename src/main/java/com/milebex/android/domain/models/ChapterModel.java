/*
 * Loads one chapter by id from the Retrofit ChapterService, running the request on the IO
 * scheduler and emitting the AbsResult on the Android main thread.
 */
package com.milebex.android.domain.models;

import com.milebex.android.domain.rest.RetrofitClient;
import com.milebex.android.domain.services.ChapterService;
import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Chapter;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChapterModel {

    private ChapterService service;

    @Inject
    public ChapterModel() {
        service = RetrofitClient.getInstance().create(ChapterService.class);
    }

    public Observable<AbsResult<Chapter>> getById(String id) {
        // Not subscribed here, so no request goes out until the caller subscribes, and errors
        // reach the subscriber's onError.
        return service.getById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
