/*
 * Loads one page of feedback from FeedbackApi and passes the result list to the view. The view and
 * service are set by field injection after construction.
 */
package com.milebex.android.act.feedbacks;

import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Feedback;
import com.milebex.android.network.api.FeedbackApi;
import com.milebex.android.util.UserSession;

import rx.Observer;

import java.util.List;

import javax.inject.Inject;

public class FeedbacksPresenter {
    @Inject
    FeedbackApi service;
    @Inject
    FeedbacksContract.FeedbacksView view;

    @Inject
    public FeedbacksPresenter() {
    }

    /**
     * The user id is sent only when someone is logged in; otherwise null is passed. On success the
     * view gets the result's list through onLoaded, and on error only onLoadFinished is called, so
     * the view learns that loading ended without new data.
     */
    public void loadFeedbacks(int page) {
        final String userId = UserSession.isLoggedIn() ? UserSession.getCurrentUser().getId() : null;
        // 20 items per page
        service.listFeedbacks(page, 20, userId)
                .subscribe(new Observer<AbsResult<List<Feedback>>>() {
                    @Override
                    public void onNext(AbsResult<List<Feedback>> result) {
                        view.onLoaded(result.result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadFinished();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
