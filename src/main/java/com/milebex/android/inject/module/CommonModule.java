package com.milebex.android.inject.module;

import dagger.Module;
import dagger.Provides;

import f.h.b_2;

@Module
public class CommonModule {

    /**
     * There is no scope annotation, so every injection of b_2 gets a fresh instance.
     */
    @Provides b_2 provideHelper() {
        return new b_2();
    }

}
