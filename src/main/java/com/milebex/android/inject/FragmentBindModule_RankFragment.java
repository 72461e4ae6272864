/*
 * Adds RankFragment's subcomponent builder to Dagger's map of support-fragment injector factories,
 * keyed by RankFragment.class, so the fragment gets its members injected with RankModule
 * installed.
 */
package com.milebex.android.inject;

import android.support.v4.app.Fragment;

import com.milebex.android.act.rank.RankFragment;
import com.milebex.android.inject.module.RankModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindModule_RankFragment.RankFragmentSubcomponent.class)
public abstract class FragmentBindModule_RankFragment {
  /**
   * Only holds bindings and is never instantiated.
   */
  private FragmentBindModule_RankFragment() {}

  /**
   * The key must be unique in the map; a second binding for RankFragment would fail the graph
   * build.
   */
  @Binds
  @IntoMap
  @FragmentKey(RankFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      RankFragmentSubcomponent.Builder builder);

  /**
   * RankModule's bindings exist only inside this subcomponent, one per injection.
   */
  @Subcomponent(modules = RankModule.class)
  public interface RankFragmentSubcomponent extends AndroidInjector<RankFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RankFragment> {}
  }
}
