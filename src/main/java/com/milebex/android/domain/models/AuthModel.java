/*
 * Sends authentication posts through a Retrofit AuthService. The request runs on the IO scheduler,
 * and results reach the caller's observer on the Android main thread. Both overloads return the
 * Subscription so the caller can unsubscribe.
 */
package com.milebex.android.domain.models;

import com.milebex.android.domain.rest.RetrofitClient;
import com.milebex.android.domain.services.AuthService;
import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Auth;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthModel {

    /**
     * Built at field initialisation, so each AuthModel creates its own proxy from the shared
     * client.
     */
    private AuthService service = RetrofitClient.getInstance().create(AuthService.class);

    @Inject
    public AuthModel() {
    }

    public Subscription post(String packageName, Observer<AbsResult<Auth>> observer) {
        // Lowercases the package name, so "Com.Foo" is sent as "com.foo"; a null packageName
        // throws NullPointerException here, before any request.
        return service.post(packageName.toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription post(String packageName, String key, Observer<AbsResult<Auth>> observer) {
        // Unlike the single-argument overload, packageName is sent as given, without lowercasing.
        return service.post(packageName, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
