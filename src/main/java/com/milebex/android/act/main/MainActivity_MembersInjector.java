/*
 * Dagger members injector for MainActivity, holding providers for the support and framework
 * fragment injectors and for MainPresenter. injectMembers first gives the two fragment injectors
 * to InjectableActivity_MembersInjector's static helpers, then sets presenter from its provider.
 * create is a static shortcut for the constructor.
 */
package com.milebex.android.act.main;

import android.support.v4.app.Fragment;

import com.milebex.android.ui2.InjectableActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;

  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<MainPresenter> presenterProvider) {
    // Java assert runs only when assertions are enabled; otherwise a null provider is stored as
    // is.
    assert supportFragmentInjector != null;
    this.supportFragmentInjector = supportFragmentInjector;
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(
        supportFragmentInjector, fragmentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target throws at once, before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    InjectableActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjector);
    InjectableActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, fragmentInjector);
    // The provider is asked again on each injection, so whether activities share a presenter
    // depends on how MainPresenter is bound.
    instance.presenter = presenterProvider.get();
  }
}
