package com.milebex.android.network.api;

import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Feedback;
import com.milebex.android.entity.base.BaseModel;

import e.c.Field;
import e.c.FormUrlEncoded;
import e.c.GET;
import e.c.POST;
import e.c.Query;

import f.Observable;

import java.util.List;

public interface FeedbackApi {

    @GET("/feedbacks")
    Observable<AbsResult<List<Feedback>>> listFeedbacks(@Query("page") int page, @Query("limit") int limit, @Query("user_id") String user_id);

    @FormUrlEncoded
    @POST("/feedbacks")
    Observable<BaseModel> createFeedback(@Field("content") String content, @Field("chapter_id") String chapter_id, @Field("user_id") String user_id);
}
