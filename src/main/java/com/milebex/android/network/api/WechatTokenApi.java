package com.milebex.android.network.api;

import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.WXToken;

import e.c.Field;
import e.c.FormUrlEncoded;
import e.c.POST;

import f.Observable;

public interface WechatTokenApi {

    @FormUrlEncoded
    @POST("/tokens/wechat")
    Observable<AbsResult<WXToken>> fetchWechatToken(@Field("pre_auth_code") String pre_auth_code);
}
