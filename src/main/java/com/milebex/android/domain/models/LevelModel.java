/*
 * Posts a level type through the Retrofit LevelService and subscribes the caller's observer at
 * once. The request runs on the IO scheduler, and the CreateResponse is delivered on the Android
 * main thread.
 */
package com.milebex.android.domain.models;

import com.milebex.android.domain.rest.RetrofitClient;
import com.milebex.android.domain.services.LevelService;
import com.milebex.android.entity.CreateResponse;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LevelModel {

    private LevelService service;

    @Inject
    public LevelModel() {
        service = RetrofitClient.getInstance().create(LevelService.class);
    }

    public Subscription post(int type, Observer<CreateResponse> observer) {
        // type is forwarded as given, with no range check here.
        return service.post(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
