/*
 * Declares the feedback screen's injection entry point, built from FeedbackModule, which fills a
 * FeedbackActivity's dependencies.
 */
package com.milebex.android.act.feedback;

import dagger.Component;

@Component(modules = FeedbackModule.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);
}
