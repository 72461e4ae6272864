package com.milebex.android.network.api;

import com.milebex.android.entity.CreateResponse;

import e.c.Field;
import e.c.FormUrlEncoded;
import e.c.POST;

import f.Observable;

public interface LevelApi {

    @FormUrlEncoded
    @POST("/levels")
    Observable<CreateResponse> createLevel(@Field("type") int status);
}
