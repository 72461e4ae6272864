/*
 * Adds MineFragment's subcomponent builder to Dagger's map of support-fragment injector factories,
 * keyed by MineFragment.class, so the fragment gets its members injected with MineModule
 * installed.
 */
package com.milebex.android.inject;

import android.support.v4.app.Fragment;

import com.milebex.android.act.mine.MineFragment;
import com.milebex.android.inject.module.MineModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindModule_MeFragment.MineFragmentSubcomponent.class)
public abstract class FragmentBindModule_MeFragment {
  /**
   * Only holds bindings and is never instantiated.
   */
  private FragmentBindModule_MeFragment() {}

  /**
   * The key must be unique in the map; a second binding for MineFragment would fail the graph
   * build.
   */
  @Binds
  @IntoMap
  @FragmentKey(MineFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      MineFragmentSubcomponent.Builder builder);

  /**
   * MineModule's bindings exist only inside this subcomponent.
   */
  @Subcomponent(modules = MineModule.class)
  public interface MineFragmentSubcomponent extends AndroidInjector<MineFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MineFragment> {}
  }
}
