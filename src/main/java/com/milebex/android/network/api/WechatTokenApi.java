/*
 * Posts a pre-auth code as a form field and gets back a WXToken in AbsResult.
 */
package com.milebex.android.network.api;

import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.WXToken;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface WechatTokenApi {

    @FormUrlEncoded
    @POST("/tokens/wechat")
    Observable<AbsResult<WXToken>> fetchWechatToken(@Field("pre_auth_code") String pre_auth_code);
}
