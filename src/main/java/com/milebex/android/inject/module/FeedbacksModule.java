/*
 * Empty Dagger module that declares no bindings and adds nothing to a component graph.
 */
package com.milebex.android.inject.module;

import dagger.Module;

@Module
public abstract class FeedbacksModule {
}
