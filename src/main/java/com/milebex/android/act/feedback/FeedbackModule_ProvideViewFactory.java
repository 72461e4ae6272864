/*
 * Exposes the view held by FeedbackModule as a provider, which the presenter factory reads each
 * time it builds a presenter.
 */
package com.milebex.android.act.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvideViewFactory
        implements Factory<FeedbackContract.FeedbackView> {
    private final FeedbackModule module;

    public FeedbackModule_ProvideViewFactory(FeedbackModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<FeedbackContract.FeedbackView> create(FeedbackModule module) {
        return new FeedbackModule_ProvideViewFactory(module);
    }

    /**
     * Returns the same view object the module was constructed with on every call; if that view is
     * null, checkNotNull throws NullPointerException.
     */
    @Override
    public FeedbackContract.FeedbackView get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
