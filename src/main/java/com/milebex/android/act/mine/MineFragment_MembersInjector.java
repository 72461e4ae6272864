/*
 * Dagger members injector for MineFragment. injectMembers gives the child fragment injector to
 * DaggerFragment_MembersInjector, then sets presenter from its provider. create is a static
 * shortcut for the constructor.
 */
package com.milebex.android.act.mine;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

  private final Provider<MinePresenter> presenterProvider;

  public MineFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<MinePresenter> presenterProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // kept.
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<MinePresenter> presenterProvider) {
    return new MineFragment_MembersInjector(childFragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // A null fragment throws before either field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjector);
    // Set after the base-class field. Each injected fragment gets its own provider call, so
    // sharing depends on how MinePresenter is bound.
    instance.presenter = presenterProvider.get();
  }
}
