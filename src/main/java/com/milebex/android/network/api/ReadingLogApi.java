package com.milebex.android.network.api;

import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Book;

import e.c.Field;
import e.c.FormUrlEncoded;
import e.c.GET;
import e.c.PUT;
import e.c.Path;

import f.Observable;

import java.util.List;

public interface ReadingLogApi {

    @GET("/logs/reading/users/{user_id}")
    Observable<AbsResult<List<Book>>> listReadingLogs(@Path("user_id") String user_id);

    @FormUrlEncoded
    @PUT("/logs/reading/users/{user_id}")
    Observable<Void> uploadReadingLog(@Path("user_id") String user_id, @Field("books") String books);
}
