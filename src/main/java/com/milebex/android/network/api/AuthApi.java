package com.milebex.android.network.api;

import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Auth;

import e.c.Field;
import e.c.FormUrlEncoded;
import e.c.POST;

import f.Observable;

public interface AuthApi {

    @FormUrlEncoded
    @POST("authorizes")
    Observable<AbsResult<Auth>> authorizeByOpenId(@Field("open_id") String openId);

    @FormUrlEncoded
    @POST("authorizes")
    Observable<AbsResult<Auth>> authorizeByEmail(@Field("email") String email, @Field("password") String password);
}
