/*
 * Dagger members injector for RankFragment: it holds providers for the child-fragment
 * DispatchingAndroidInjector and for RankPresenter. injectMembers first passes the android
 * injector provider to ChildFragmentInjector_MembersInjector, then sets presenter from its
 * provider. Providers come in through create or the constructor, which asserts that each one is
 * non-null. A null fragment is rejected with a NullPointerException before anything is assigned.
 */
package com.milebex.android.act.rank;

import android.support.v4.app.Fragment;

import com.milebex.android.ui2.ChildFragmentInjector_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RankFragment_MembersInjector implements MembersInjector<RankFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<RankPresenter> presenterProvider;

  public RankFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<RankPresenter> presenterProvider) {
    assert androidInjectorProvider != null;
    this.androidInjectorProvider = androidInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RankFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<RankPresenter> presenterProvider) {
    return new RankFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RankFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on here, not a value taken from it; the base-class field is
    // handled before presenter.
    ChildFragmentInjector_MembersInjector.injectChildFragmentInjector(instance, androidInjectorProvider);
    // presenter stays null until this runs, and RankFragment.startLoading needs it.
    instance.presenter = presenterProvider.get();
  }
}
