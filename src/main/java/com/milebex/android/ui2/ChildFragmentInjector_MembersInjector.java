/*
 * Static helper that puts a DispatchingAndroidInjector into BaseListFragment's package-private
 * field, which is why it must sit in the same package.
 */
package com.milebex.android.ui2;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the child-fragment injector of a BaseListFragment.
 */
public final class ChildFragmentInjector_MembersInjector {
  private ChildFragmentInjector_MembersInjector() {}

  public static void injectChildFragmentInjector(
      BaseListFragment<?> instance, Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector.get();
  }
}
