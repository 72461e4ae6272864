/*
 * Dagger members injector for BookCityFragment, in the same order as the other fragment injector
 * here. The superclass helper sets the child fragment injector first, then presenter is assigned
 * from its provider. The static injectPresenter sets only presenter and skips the null check.
 */
package com.milebex.android.act.bookcity;

import android.support.v4.app.Fragment;

import com.milebex.android.base.DaggerRvFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BookCityFragment_MembersInjector implements MembersInjector<BookCityFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<BookCityPresenter> presenterProvider;

  public BookCityFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BookCityPresenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookCityFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BookCityPresenter> presenterProvider) {
    return new BookCityFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BookCityFragment instance) {
    // Fails fast before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerRvFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    // When this provider is backed directly by BookCityPresenter_Factory, each injection gets a
    // freshly constructed and field-injected presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BookCityFragment instance,
      Provider<BookCityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
