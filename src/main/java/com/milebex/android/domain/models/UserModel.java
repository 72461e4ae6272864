/*
 * Wraps the Retrofit UserService to fetch a user by platform, post platform and device-token data,
 * and create an account. Each method subscribes the caller's observer at once and returns the
 * Subscription. The request runs on the IO scheduler, and results arrive on the Android main
 * thread. No method adds error handling, so failures reach the observer's onError.
 */
package com.milebex.android.domain.models;

import com.milebex.android.domain.rest.RetrofitClient;
import com.milebex.android.domain.services.UserService;
import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.CreateResponse;
import com.milebex.android.entity.User;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserModel {

    private UserService userService;

    @Inject
    public UserModel() {
        // The service proxy is built in the constructor from the shared RetrofitClient singleton.
        userService = RetrofitClient.getInstance().create(UserService.class);
    }

    public Subscription get(String platform, Observer<AbsResult<User>> observer) {
        // platform is the only request input, and the AbsResult<User> envelope goes straight to
        // the observer.
        return userService.get(platform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription post(String platform, String deviceTokens, String action,
                             String name, Observer<CreateResponse> observer) {
        // All four strings are forwarded in this order to UserService.post, with no validation or
        // transformation here.
        return userService.post(platform, deviceTokens, action, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Arguments are forwarded unchanged in this order. The parameter named observer is the
     * observer that receives the CreateResponse.
     */
    public Subscription createUser(String username, String password, String description, String domain, String avatar, Observer<CreateResponse> observer) {
        // The request is not sent until subscribe runs at the end of this chain.
        return userService.createUser(username, password, description, domain, avatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
