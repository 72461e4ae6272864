/*
 * Produces FeedbackPresenter instances for the component by pulling a view and an ApiHelper from
 * their providers and handing them to FeedbackModule.providePresenter. DaggerFeedbackComponent
 * builds one through create, using the view factory and an ApiHelper factory, and then passes it
 * to the activity's members injector.
 */
package com.milebex.android.act.feedback;

import com.milebex.android.network.helper.ApiHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackModule_ProvidePresenterFactory implements Factory<FeedbackPresenter> {
    private final FeedbackModule module;
    private final Provider<FeedbackContract.FeedbackView> viewProvider;
    private final Provider<ApiHelper> serviceProvider;

    public FeedbackModule_ProvidePresenterFactory(FeedbackModule module,
                                                  Provider<FeedbackContract.FeedbackView> viewProvider,
                                                  Provider<ApiHelper> serviceProvider) {
        assert module != null;
        this.module = module;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static Factory<FeedbackPresenter> create(FeedbackModule module,
                                                    Provider<FeedbackContract.FeedbackView> viewProvider,
                                                    Provider<ApiHelper> serviceProvider) {
        return new FeedbackModule_ProvidePresenterFactory(module, viewProvider, serviceProvider);
    }

    /**
     * Each call fetches fresh values from both providers before calling the module, so the
     * presenter is never reused between calls; a null result from the module raises
     * NullPointerException with the given message instead of being returned.
     */
    @Override
    public FeedbackPresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(viewProvider.get(), serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
