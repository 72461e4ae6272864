/*
 * Form-encoded POSTs to authorizes that trade either an open id or an email and password for an
 * Auth in AbsResult. The path has no leading slash, so Retrofit resolves it under the base URL's
 * path.
 */
package com.milebex.android.network.api;

import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Auth;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AuthApi {

    @FormUrlEncoded
    @POST("authorizes")
    Observable<AbsResult<Auth>> authorizeByOpenId(@Field("open_id") String openId);

    @FormUrlEncoded
    @POST("authorizes")
    Observable<AbsResult<Auth>> authorizeByEmail(@Field("email") String email, @Field("password") String password);
}
