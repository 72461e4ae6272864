/*
 * Sends user feedback to the server; it is injectable with no dependencies and creates a
 * FeedbackApi from the shared ApiClient on every call.
 */
package com.milebex.android.network.helper;

import com.milebex.android.entity.base.BaseModel;
import com.milebex.android.network.api.FeedbackApi;
import com.milebex.android.network.client.ApiClient;
import com.milebex.android.util.UserSession;

import javax.inject.Inject;

import rx.Observable;

public class ApiHelper {

    @Inject
    public ApiHelper() {
    }

    /**
     * Feedback that is not tied to a chapter passes null as chapterId.
     */
    public Observable<BaseModel> sendFeedback(String content) {
        return sendFeedback(content, null);
    }

    /**
     * Posts the feedback text, tied to a chapter when chapterId is given, as the signed-in user;
     * the user id is left out when nobody is signed in.
     */
    public Observable<BaseModel> sendFeedback(String content, String chapterId) {
        FeedbackApi api = ApiClient.getInstance().create(FeedbackApi.class);
        // The user id is read when sendFeedback runs, not when the Observable is subscribed, so it
        // reflects whoever was signed in at that moment.
        return api.createFeedback(content, chapterId, UserSession.getUserId());
    }
}
