/*
 * Declares the singleton-scoped Dagger component that injects ReadApplication, combining bindings
 * from the Android support injection, fragment, activity, API service and common modules.
 */
package com.milebex.android.inject;

import com.milebex.android.app.ReadApplication;
import com.milebex.android.inject.module.CommonModule;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
            AndroidSupportInjectionModule.class,
            FragmentBindModule.class,
            ActivityBindModule.class,
            ApiServiceModule.class,
            CommonModule.class,
    }
)
public interface AppComponent extends AndroidInjector<ReadApplication> {

    // Inherits from AndroidInjector.Builder, which takes the ReadApplication instance before
    // build.
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<ReadApplication> {
    }
}
