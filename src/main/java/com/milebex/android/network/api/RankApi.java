package com.milebex.android.network.api;

import com.milebex.android.entity.RankList;

import e.c.GET;
import e.c.POST;
import e.c.Path;
import e.c.Query;

import f.Observable;

public interface RankApi {

    @GET("/ranks")
    Observable<RankList> listRanks(@Query("page") int page, @Query("limit") int limit, @Query("status") int status);

    @POST("/ranks/{id}")
    Observable<Void> recordRank(@Path("id")String id);
}
