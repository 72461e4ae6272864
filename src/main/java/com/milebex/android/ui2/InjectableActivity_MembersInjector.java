/*
 * Injects InjectableActivity's support and framework fragment injectors. Each provider is handed
 * to DaggerAppCompatActivity's own members injector, because the fields belong to that superclass.
 */
package com.milebex.android.ui2;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Sets InjectableActivity's two fragment injectors.
 */
public final class InjectableActivity_MembersInjector {
  private InjectableActivity_MembersInjector() {}

  public static void injectSupportFragmentInjector(
      InjectableActivity instance, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector);
  }

  /**
   * Same delegation for android.app.Fragment, the platform fragment type, as opposed to the
   * support-library type above.
   */
  public static void injectFrameworkFragmentInjector(
      InjectableActivity instance,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector) {
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector);
  }
}
