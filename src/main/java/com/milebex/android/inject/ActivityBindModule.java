/*
 * Dagger module that registers MainActivity for member injection through its own subcomponent,
 * which installs no extra modules.
 */
package com.milebex.android.inject;

import com.milebex.android.act.main.MainActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The injected activities (ActivityBindModule_MainActivity holds the subcomponent).
 */
@Module
public abstract class ActivityBindModule {

    @ContributesAndroidInjector
    abstract MainActivity mainActivity();
}
