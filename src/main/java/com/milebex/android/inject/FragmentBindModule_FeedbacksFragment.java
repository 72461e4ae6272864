/*
 * Adds FeedbacksFragment's subcomponent builder to Dagger's map of support-fragment injector
 * factories, keyed by FeedbacksFragment.class, so the fragment gets its members injected with
 * FeedbacksModule installed.
 */
package com.milebex.android.inject;

import android.support.v4.app.Fragment;

import com.milebex.android.act.feedbacks.FeedbacksFragment;
import com.milebex.android.inject.module.FeedbacksModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindModule_FeedbacksFragment.FeedbacksFragmentSubcomponent.class)
public abstract class FragmentBindModule_FeedbacksFragment {
  /**
   * Only holds bindings and is never instantiated.
   */
  private FragmentBindModule_FeedbacksFragment() {}

  /**
   * The key must be unique in the map; a second binding for FeedbacksFragment would fail the graph
   * build.
   */
  @Binds
  @IntoMap
  @FragmentKey(FeedbacksFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FeedbacksFragmentSubcomponent.Builder builder);

  /**
   * FeedbacksModule's bindings exist only inside this subcomponent, one per injection.
   */
  @Subcomponent(modules = FeedbacksModule.class)
  public interface FeedbacksFragmentSubcomponent extends AndroidInjector<FeedbacksFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedbacksFragment> {}
  }
}
