/*
 * Creates a user by form POST to /users, either from an open id with username and avatar, or from
 * email, password and avatar. Both send a from field and return a CreateResponse.
 */
package com.milebex.android.network.api;

import com.milebex.android.entity.CreateResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserApi {

    @FormUrlEncoded
    @POST("/users")
    Observable<CreateResponse> createUserWithOpenId(@Field("username") String username, @Field("avatar") String avatar, @Field("open_id") String openId, @Field("from") String from);

    @FormUrlEncoded
    @POST("/users")
    Observable<CreateResponse> createUserWithEmail(@Field("username") String username, @Field("email") String email, @Field("password") String password, @Field("avatar") String avatar, @Field("from") String from);
}
