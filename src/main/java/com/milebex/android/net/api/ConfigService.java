/*
 * Requests the server configuration through a ConfigureApi created anew on each call, and hands
 * the result to the caller's observer.
 */
package com.milebex.android.net.api;

import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Configures;
import com.milebex.android.network.api.ConfigureApi;
import com.milebex.android.network.client.ApiClient;

import rx.Observer;
import rx.Subscription;

public class ConfigService {

    /**
     * Fetches the server configuration (upgrade and feature switches); the observer is called on
     * the main thread.
     */
    public Subscription getConfigures(Observer<AbsResult<Configures>> observer) {
        ConfigureApi api = ApiClient.getInstance().create(ConfigureApi.class);
        // Subscribing starts delivery now; the caller keeps the returned Subscription so it can
        // unsubscribe and stop the observer from being called.
        return api.getConfigures().subscribe(observer);
    }
}
