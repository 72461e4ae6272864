package com.milebex.android.act.feedback;

import com.milebex.android.act.BaseActivity;
import com.milebex.android.entity.base.BaseModel;
import com.milebex.android.network.helper.ApiHelper;

import f.c_2;
import f.i;

import javax.inject.Inject;

public class FeedbackPresenter extends BaseActivity {
    private FeedbackContract.FeedbackView view;
    private ApiHelper service;
    /**
     * Kept only so cancel() can act on the latest submission.
     */
    private i subscription;

    @Inject
    public FeedbackPresenter(FeedbackContract.FeedbackView view, ApiHelper service) {
        this.view = view;
        this.service = service;
    }

    /**
     * Does nothing if nothing has been submitted yet.
     */
    public void cancel() {
        if (null != subscription)
            subscription.k_();
    }

    /**
     * Each call overwrites the stored subscription, so cancel() reaches only the most recent one.
     * Success and failure each map to one view callback.
     */
    public void submitFeedback(String feedback) {
        subscription = service.sendFeedback(feedback)
                .a(new c_2<BaseModel>() {
                    @Override
                    public void a(BaseModel result) {
                        view.showSuccess();
                    }

                    @Override
                    public void a(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void l_() {

                    }
                });
    }
}
