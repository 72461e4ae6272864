/*
 * Fetches the Configures object wrapped in AbsResult.
 */
package com.milebex.android.network.api;

import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Configures;

import retrofit2.http.GET;

import rx.Observable;

public interface ConfigureApi {

    @GET("/configures")
    Observable<AbsResult<Configures>> getConfigures();
}
