/*
 * Dagger members injector for BookCityFragment: it sets the child fragment injector through the
 * shared helper, then sets the presenter field from its provider.
 */
package com.milebex.android.act.bookcity;

import android.support.v4.app.Fragment;

import com.milebex.android.ui2.ChildFragmentInjector_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BookCityFragmentMembersInjector implements MembersInjector<BookCityFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;
  private final Provider<BookCityPresenter> presenterProvider;

  public BookCityFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<BookCityPresenter> presenterProvider) {
    // These asserts only check when Java assertions are enabled.
    assert childInjectorProvider != null;
    this.childInjectorProvider = childInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookCityFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<BookCityPresenter> presenterProvider) {
    return new BookCityFragmentMembersInjector(childInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BookCityFragment instance) {
    // A null instance is rejected with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ChildFragmentInjector_MembersInjector.injectChildFragmentInjector(
        instance, childInjectorProvider);
    // The presenter field is package-private, so this injector in the same package can assign it
    // directly.
    instance.presenter = presenterProvider.get();
  }
}
