/*
 * Sets the presenter field of a FeedbackActivity from a presenter provider;
 * DaggerFeedbackComponent creates this injector and calls injectMembers from its inject method.
 */
package com.milebex.android.act.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
    private final Provider<FeedbackPresenter> presenterProvider;

    public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FeedbackActivity> create(
            Provider<FeedbackPresenter> presenterProvider) {
        return new FeedbackActivity_MembersInjector(presenterProvider);
    }

    /**
     * Rejects a null activity with NullPointerException; otherwise it asks the provider for a
     * presenter on every call, so injecting the same activity twice replaces the field with the
     * provider's next result.
     */
    @Override
    public void injectMembers(FeedbackActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
