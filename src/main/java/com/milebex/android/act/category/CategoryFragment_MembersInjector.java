/*
 * Fills a category fragment's dependencies. The inherited dispatching fragment injector is set
 * through the base type's own injector, then a presenter is taken from its provider. Providers are
 * held rather than values, so each call asks for a presenter again. A null instance fails with a
 * NullPointerException before anything is set.
 */
package com.milebex.android.act.category;

import android.support.v4.app.Fragment;

import com.milebex.android.ui2.ChildFragmentInjector_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private final Provider<CategoryPresenter> presenterProvider;

  public CategoryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<CategoryPresenter> presenterProvider) {
    // These checks run only with assertions enabled; otherwise a null provider shows up at
    // injection time.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<CategoryPresenter> presenterProvider) {
    return new CategoryFragment_MembersInjector(fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ChildFragmentInjector_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector);
    instance.presenter = presenterProvider.get();
  }
}
