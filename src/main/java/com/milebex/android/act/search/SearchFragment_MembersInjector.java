/*
 * Fills the injectable fields of a SearchFragment for Dagger: the child fragment injector, through
 * ChildFragmentInjector_MembersInjector, and the presenter, taken from its provider. Providers are
 * held rather than values, so each injectMembers call gets whatever the providers return at that
 * moment.
 */
package com.milebex.android.act.search;

import android.support.v4.app.Fragment;

import com.milebex.android.ui2.ChildFragmentInjector_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<SearchPresenter> presenterProvider;

  public SearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<SearchPresenter> presenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails at first use.
    assert androidInjectorProvider != null;
    this.androidInjectorProvider = androidInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<SearchPresenter> presenterProvider) {
    return new SearchFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ChildFragmentInjector_MembersInjector.injectChildFragmentInjector(
        instance, androidInjectorProvider);
    // Each call asks the provider again, so whether fragments share one presenter depends on how
    // that provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
