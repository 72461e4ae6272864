/*
 * Builds AuthApi from the shared ApiClient and subscribes the caller's Observer to either the
 * email or the open-id sign-in request, returning the Subscription.
 */
package com.milebex.android.data.repository;

import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Auth;
import com.milebex.android.network.api.AuthApi;
import com.milebex.android.network.client.ApiClient;

import rx.Observer;
import rx.Subscription;

/**
 * Sign-in. A reply whose user is null means the account does not exist yet. Open ids are sent in
 * lower case, as registration stores them.
 */
public class AuthRepository {

    private AuthApi api;

    public AuthRepository() {
        api = ApiClient.getInstance().create(AuthApi.class);
    }

    public Subscription login(String email, String password, Observer<AbsResult<Auth>> observer) {
        return api.authorizeByEmail(email, password).subscribe(observer);
    }

    public Subscription loginByOpenId(String openId, Observer<AbsResult<Auth>> observer) {
        // openId must not be null, since toLowerCase is called on it; an id with capitals is sent
        // with them lowered.
        return api.authorizeByOpenId(openId.toLowerCase()).subscribe(observer);
    }
}
