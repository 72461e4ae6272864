/*
 * Lists a user's feedback entries page by page, and posts a new entry tied to a chapter and a
 * user. Listing returns an AbsResult around a list, while creating returns only a BaseModel.
 */
package com.milebex.android.network.api;

import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Feedback;
import com.milebex.android.entity.base.BaseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import java.util.List;

public interface FeedbackApi {

    @GET("/feedbacks")
    Observable<AbsResult<List<Feedback>>> listFeedbacks(@Query("page") int page, @Query("limit") int limit, @Query("user_id") String user_id);

    /**
     * Retrofit leaves a null form field out of the body.
     */
    @FormUrlEncoded
    @POST("/feedbacks")
    Observable<BaseModel> createFeedback(@Field("content") String content, @Field("chapter_id") String chapter_id, @Field("user_id") String user_id);
}
