/*
 * Dagger members injector for BookFragment: it sets the fragment's child fragment injector and its
 * presenter field from the given providers.
 */
package com.milebex.android.act.book;

import android.support.v4.app.Fragment;

import com.milebex.android.ui2.ChildFragmentInjector_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BookFragmentMembersInjector implements MembersInjector<BookFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;
  private final Provider<BookPresenter> presenterProvider;

  public BookFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<BookPresenter> presenterProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert childInjectorProvider != null;
    this.childInjectorProvider = childInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<BookPresenter> presenterProvider) {
    return new BookFragmentMembersInjector(childInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BookFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The child injector is set through the shared ChildFragmentInjector_MembersInjector helper
    // first, then presenterProvider.get() is called once per injection for the presenter.
    ChildFragmentInjector_MembersInjector.injectChildFragmentInjector(
        instance, childInjectorProvider);
    instance.presenter = presenterProvider.get();
  }
}
