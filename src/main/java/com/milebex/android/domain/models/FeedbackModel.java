/*
 * Posts user feedback through the Retrofit FeedbackService, attaching the current user id from
 * LoginManager when the call is made. One overload sends no contact and returns the Observable
 * unsubscribed. The other includes a contact and subscribes the given observer at once. Both run
 * on the IO scheduler and deliver on the Android main thread.
 */
package com.milebex.android.domain.models;

import com.milebex.android.domain.rest.RetrofitClient;
import com.milebex.android.domain.services.FeedbackService;
import com.milebex.android.entity.base.BaseModel;
import com.milebex.android.utils.LoginManager;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackModel {

    private FeedbackService service;

    @Inject
    public FeedbackModel() {
        service = RetrofitClient.getInstance().create(FeedbackService.class);
    }

    public Observable<BaseModel> post(String content) {
        // Contact is passed as null, so only content and the user id carry values.
        return service.post(content, null, LoginManager.getUserId())   // content, contact, userId
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Subscription post(String content, String contact, Observer<BaseModel> observer) {
        // The user id is read each time this method runs, not when the model was built.
        return service.post(content, contact, LoginManager.getUserId())   // content, contact, userId
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
