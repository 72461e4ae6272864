/*
 * Builds UserApi from the shared ApiClient and subscribes the caller's Observer to one of two
 * account-creation requests, returning the Subscription.
 */
package com.milebex.android.data.repository;

import com.milebex.android.entity.CreateResponse;
import com.milebex.android.network.api.UserApi;
import com.milebex.android.network.client.ApiClient;

import rx.Observer;
import rx.Subscription;

/**
 * Creates accounts. from names where the account comes from ("email" or a sign-in platform).
 */
public class RegistrationRepository {

    private UserApi api;

    public RegistrationRepository() {
        api = ApiClient.getInstance().create(UserApi.class);
    }

    public Subscription register(String username, String email, String password, String avatar, String from,
                                 Observer<CreateResponse> observer) {
        // All five values go to createUserWithEmail in this order, unchanged.
        return api.createUserWithEmail(username, email, password, avatar, from).subscribe(observer);
    }

    public Subscription registerWithOpenId(String username, String avatar, String openId, String from,
                                           Observer<CreateResponse> observer) {
        // openId is sent unchanged here, whereas AuthRepository.loginByOpenId lowercases the id
        // before sending it.
        return api.createUserWithOpenId(username, avatar, openId, from).subscribe(observer);
    }
}
