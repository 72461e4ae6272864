/*
 * Dagger members injector that sets a LoginDialog's presenter field to a fresh value from the
 * provider, either through an injector instance or through the static helper.
 */
package com.milebex.android.act.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginDialog_MembersInjector implements MembersInjector<LoginDialog> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginDialog_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginDialog> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginDialog instance) {
    // A null instance is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static variant has no null check, so a null instance fails only when the field is
   * written.
   */
  public static void injectPresenter(
      LoginDialog instance, Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
