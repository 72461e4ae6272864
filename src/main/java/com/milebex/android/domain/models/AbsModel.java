/*
 * Base class whose helper builds Retrofit service proxies for subclasses from the shared
 * RetrofitClient instance.
 */
package com.milebex.android.domain.models;

import com.milebex.android.domain.rest.RetrofitClient;

public abstract class AbsModel {

    public <T> T createService(Class<T> service) {
        return RetrofitClient.getInstance().create(service);
    }
}
