/*
 * Adds BookshelfFragment's subcomponent builder to Dagger's map of support-fragment injector
 * factories, keyed by BookshelfFragment.class, so the fragment gets its members injected with
 * BookShelfModule installed.
 */
package com.milebex.android.inject;

import android.support.v4.app.Fragment;

import com.milebex.android.act.bookshelf.BookshelfFragment;
import com.milebex.android.inject.module.BookShelfModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindModule_BookshelfFragment.BookshelfFragmentSubcomponent.class)
public abstract class FragmentBindModule_BookshelfFragment {
  /**
   * Only holds bindings and is never instantiated.
   */
  private FragmentBindModule_BookshelfFragment() {}

  /**
   * The key must be unique in the map; a second binding for BookshelfFragment would fail the graph
   * build.
   */
  @Binds
  @IntoMap
  @FragmentKey(BookshelfFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      BookshelfFragmentSubcomponent.Builder builder);

  /**
   * BookShelfModule's bindings exist only inside this subcomponent, one per injection.
   */
  @Subcomponent(modules = BookShelfModule.class)
  public interface BookshelfFragmentSubcomponent extends AndroidInjector<BookshelfFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BookshelfFragment> {}
  }
}
