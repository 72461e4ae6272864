/*
 * Dagger factory that builds a new LoginPresenter on each get call, taking the view, auth model
 * and user model from their providers. The constructed presenter is passed through the members
 * injector before it is returned.
 */
package com.milebex.android.act.login;

import com.milebex.android.domain.models.AuthModel;
import com.milebex.android.domain.models.UserModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<LoginContract.View> viewProvider;

  private final Provider<AuthModel> authModelProvider;

  private final Provider<UserModel> userModelProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<AuthModel> authModelProvider,
      Provider<UserModel> userModelProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.authModelProvider = authModelProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public LoginPresenter get() {
    // Constructor injection comes first; MembersInjectors then applies any remaining member
    // injection to the built instance.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(viewProvider.get(), authModelProvider.get(), userModelProvider.get()));
  }

  /**
   * Static creation helper, equivalent to calling the constructor with the same four arguments.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<AuthModel> authModelProvider,
      Provider<UserModel> userModelProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, viewProvider, authModelProvider, userModelProvider);
  }
}
