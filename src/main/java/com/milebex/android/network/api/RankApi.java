/*
 * Lists ranks page by page filtered by status, and POSTs with no body to one rank's path,
 * returning nothing parsed.
 */
package com.milebex.android.network.api;

import com.milebex.android.entity.RankList;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface RankApi {

    @GET("/ranks")
    Observable<RankList> listRanks(@Query("page") int page, @Query("limit") int limit, @Query("status") int status);

    @POST("/ranks/{id}")
    Observable<Void> recordRank(@Path("id")String id);
}
