/*
 * Adds BookFragment's subcomponent builder to Dagger's map of support-fragment injector factories,
 * keyed by BookFragment.class, so the fragment gets its members injected with BookModule
 * installed.
 */
package com.milebex.android.inject;

import android.support.v4.app.Fragment;

import com.milebex.android.act.book.BookFragment;
import com.milebex.android.inject.module.BookModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindModule_BookFragment.BookFragmentSubcomponent.class)
public abstract class FragmentBindModule_BookFragment {
  /**
   * Only holds bindings and is never instantiated.
   */
  private FragmentBindModule_BookFragment() {}

  /**
   * The key must be unique in the map; a second binding for BookFragment would fail the graph
   * build.
   */
  @Binds
  @IntoMap
  @FragmentKey(BookFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      BookFragmentSubcomponent.Builder builder);

  /**
   * BookModule's bindings exist only inside this subcomponent, one per injection.
   */
  @Subcomponent(modules = BookModule.class)
  public interface BookFragmentSubcomponent extends AndroidInjector<BookFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BookFragment> {}
  }
}
