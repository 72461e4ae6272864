package com.milebex.android.act.feedbacks;

import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Feedback;
import com.milebex.android.network.api.FeedbackApi;
import com.milebex.android.util.UserSession;

import f.c_2;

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
     * Anonymous users send a null user id. On error only the loading state is ended, and the list
     * is left unchanged.
     */
    public void loadFeedbacks(int page) {
        final String userId = UserSession.isLoggedIn() ? UserSession.getCurrentUser().getId() : null;
        // 20 items per page
        service.listFeedbacks(page, 20, userId)
                .a(new c_2<AbsResult<List<Feedback>>>() {
                    @Override
                    public void a(AbsResult<List<Feedback>> result) {
                        view.onLoaded(result.result);
                    }

                    @Override
                    public void a(Throwable e) {
                        view.onLoadFinished();
                    }

                    @Override
                    public void l_() {

                    }
                });
    }
}
