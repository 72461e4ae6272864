/*
 * Sends a user's feedback text through ApiHelper and tells the view whether it worked. It keeps
 * the latest RxJava subscription so that cancel can drop it.
 */
package com.milebex.android.act.feedback;

import com.milebex.android.act.BasePresenter;
import com.milebex.android.entity.base.BaseModel;
import com.milebex.android.network.helper.ApiHelper;

import rx.Observer;
import rx.Subscription;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter {
    private FeedbackContract.FeedbackView view;
    private ApiHelper service;
    private Subscription subscription;

    @Inject
    public FeedbackPresenter(FeedbackContract.FeedbackView view, ApiHelper service) {
        this.view = view;
        this.service = service;
    }

    /**
     * Does nothing if submitFeedback has never run; otherwise it unsubscribes the most recent
     * request, so that request no longer delivers showSuccess or showError.
     */
    public void cancel() {
        if (null != subscription)
            subscription.unsubscribe();
    }

    /**
     * Each call replaces the stored subscription, so cancel only reaches the last request.
     * showSuccess runs for every emitted item and showError for any failure, while completion does
     * nothing.
     */
    public void submitFeedback(String feedback) {
        subscription = service.sendFeedback(feedback)
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onNext(BaseModel result) {
                        view.showSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
