/*
 * GET returns a user's logged books in AbsResult, and PUT sends that user's books as a single
 * string form field, both on the same path.
 */
package com.milebex.android.network.api;

import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Book;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

import java.util.List;

public interface ReadingLogApi {

    @GET("/logs/reading/users/{user_id}")
    Observable<AbsResult<List<Book>>> listReadingLogs(@Path("user_id") String user_id);

    @FormUrlEncoded
    @PUT("/logs/reading/users/{user_id}")
    Observable<Void> uploadReadingLog(@Path("user_id") String user_id, @Field("books") String books);
}
