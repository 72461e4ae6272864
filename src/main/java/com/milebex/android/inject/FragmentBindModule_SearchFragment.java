/*
 * Adds SearchFragment's subcomponent builder to Dagger's map of support-fragment injector
 * factories, keyed by SearchFragment.class, so the fragment gets its members injected with
 * SearchModule installed.
 */
package com.milebex.android.inject;

import android.support.v4.app.Fragment;

import com.milebex.android.act.search.SearchFragment;
import com.milebex.android.inject.module.SearchModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindModule_SearchFragment.SearchFragmentSubcomponent.class)
public abstract class FragmentBindModule_SearchFragment {
  /**
   * Only holds bindings and is never instantiated.
   */
  private FragmentBindModule_SearchFragment() {}

  /**
   * The key must be unique in the map; a second binding for SearchFragment would fail the graph
   * build.
   */
  @Binds
  @IntoMap
  @FragmentKey(SearchFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      SearchFragmentSubcomponent.Builder builder);

  /**
   * SearchModule's bindings exist only inside this subcomponent, one per injection.
   */
  @Subcomponent(modules = SearchModule.class)
  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchFragment> {}
  }
}
