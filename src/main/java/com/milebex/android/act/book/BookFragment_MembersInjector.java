/*
 * Dagger members injector for BookFragment. injectMembers first lets the superclass injector set
 * the child fragment injector, then assigns presenter from its provider, so superclass fields are
 * filled before subclass ones. The constructor and create only store the two providers, and the
 * static injectPresenter sets the presenter field alone.
 */
package com.milebex.android.act.book;

import android.support.v4.app.Fragment;

import com.milebex.android.base.DaggerRvFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BookFragment_MembersInjector implements MembersInjector<BookFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<BookPresenter> presenterProvider;

  public BookFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BookPresenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<BookPresenter> presenterProvider) {
    return new BookFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BookFragment instance) {
    // A null target is rejected before the superclass field or presenter is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerRvFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BookFragment instance,
      Provider<BookPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
