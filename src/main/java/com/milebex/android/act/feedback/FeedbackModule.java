/*
 * Supplies the feedback screen's view and presenter to the component. The view is fixed at
 * construction, and each presenter request builds a new FeedbackPresenter from the given view and
 * ApiHelper. A null view passed in surfaces only later, as a NullPointerException from the view
 * factory.
 */
package com.milebex.android.act.feedback;

import com.milebex.android.network.helper.ApiHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedbackModule {
    private final FeedbackContract.FeedbackView view;

    public FeedbackModule(FeedbackContract.FeedbackView view) {
        this.view = view;
    }

    @Provides
    public FeedbackContract.FeedbackView provideView() {
        return view;
    }

    @Provides
    public FeedbackPresenter providePresenter(FeedbackContract.FeedbackView view, ApiHelper service) {
        return new FeedbackPresenter(view, service);
    }
}
