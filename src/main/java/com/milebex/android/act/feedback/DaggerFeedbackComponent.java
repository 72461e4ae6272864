/*
 * Builds the object graph that gives a FeedbackActivity its presenter. A Builder takes the
 * required FeedbackModule, and initialize chains that module's view provider into a presenter
 * factory together with an ApiHelper factory. It then wraps the presenter provider in a members
 * injector, which inject runs on the activity. None of the providers here caches its result, so
 * each inject call builds a new presenter through the module.
 */
package com.milebex.android.act.feedback;

import com.milebex.android.network.helper.ApiHelper_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedbackComponent implements FeedbackComponent {
    private Provider<FeedbackContract.FeedbackView> viewProvider;
    private Provider<FeedbackPresenter> presenterProvider;
    private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

    private DaggerFeedbackComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the presenter factory takes viewProvider as an argument, so viewProvider must
     * be assigned first, and the activity injector likewise needs presenterProvider to be set
     * before it is created.
     */
    private void initialize(final Builder builder) {

        this.viewProvider = FeedbackModule_ProvideViewFactory.create(builder.module);

        this.presenterProvider =
                FeedbackModule_ProvidePresenterFactory.create(
                        builder.module, viewProvider, ApiHelper_Factory.create());

        this.feedbackActivityMembersInjector =
                FeedbackActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(FeedbackActivity activity) {
        feedbackActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private FeedbackModule module;
        private Builder() {}

        public Builder setModule(FeedbackModule module){
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * setModule must be called before build; a null argument is already rejected by setModule,
         * and a module that was never set fails here with IllegalStateException.
         */
        public FeedbackComponent build() {
            if (module == null) {
                throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerFeedbackComponent(this);
        }
    }
}
