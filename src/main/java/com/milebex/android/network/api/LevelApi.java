/*
 * Posts a level with one form field, type, which takes its value from the status argument.
 */
package com.milebex.android.network.api;

import com.milebex.android.entity.CreateResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LevelApi {

    @FormUrlEncoded
    @POST("/levels")
    Observable<CreateResponse> createLevel(@Field("type") int status);
}
