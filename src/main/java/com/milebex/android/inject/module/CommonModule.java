package com.milebex.android.inject.module;

import dagger.Module;
import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

@Module
public class CommonModule {

    /**
     * There is no scope annotation, so every injection of CompositeSubscription gets a fresh instance.
     */
    @Provides CompositeSubscription provideSubscriptions() {
        return new CompositeSubscription();
    }

}
