/*
 * Adds CategoryFragment's subcomponent builder to Dagger's map of support-fragment injector
 * factories, keyed by CategoryFragment.class, so the fragment gets its members injected with
 * CategoryModule installed.
 */
package com.milebex.android.inject;

import android.support.v4.app.Fragment;

import com.milebex.android.act.category.CategoryFragment;
import com.milebex.android.inject.module.CategoryModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindModule_CategoryFragment.CategoryFragmentSubcomponent.class)
public abstract class FragmentBindModule_CategoryFragment {
  /**
   * Only holds bindings and is never instantiated.
   */
  private FragmentBindModule_CategoryFragment() {}

  /**
   * The key must be unique in the map; a second binding for CategoryFragment would fail the graph
   * build.
   */
  @Binds
  @IntoMap
  @FragmentKey(CategoryFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CategoryFragmentSubcomponent.Builder builder);

  /**
   * CategoryModule's bindings exist only inside this subcomponent, one per injection.
   */
  @Subcomponent(modules = CategoryModule.class)
  public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CategoryFragment> {}
  }
}
