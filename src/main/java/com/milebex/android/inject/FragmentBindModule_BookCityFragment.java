/*
 * Adds BookCityFragment's subcomponent builder to Dagger's map of support-fragment injector
 * factories, keyed by BookCityFragment.class, so the fragment gets its members injected with
 * BookCityModule installed.
 */
package com.milebex.android.inject;

import android.support.v4.app.Fragment;

import com.milebex.android.act.bookcity.BookCityFragment;
import com.milebex.android.inject.module.BookCityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindModule_BookCityFragment.BookCityFragmentSubcomponent.class)
public abstract class FragmentBindModule_BookCityFragment {
  /**
   * Only holds bindings and is never instantiated.
   */
  private FragmentBindModule_BookCityFragment() {}

  /**
   * The key must be unique in the map; a second binding for BookCityFragment would fail the graph
   * build.
   */
  @Binds
  @IntoMap
  @FragmentKey(BookCityFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      BookCityFragmentSubcomponent.Builder builder);

  /**
   * BookCityModule's bindings exist only inside this subcomponent, one per injection.
   */
  @Subcomponent(modules = BookCityModule.class)
  public interface BookCityFragmentSubcomponent extends AndroidInjector<BookCityFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BookCityFragment> {}
  }
}
