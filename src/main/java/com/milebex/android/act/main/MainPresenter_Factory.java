/*
 * Dagger factory for MainPresenter. get constructs a presenter with a view and a model taken from
 * the providers, runs the members injector on it and returns it. create is a static shortcut for
 * the constructor.
 */
package com.milebex.android.act.main;

import com.milebex.android.domain.models.MainModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<MainContract.MainView> viewProvider;

  private final Provider<MainModel> modelProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<MainContract.MainView> viewProvider,
      Provider<MainModel> modelProvider) {
    // These asserts check only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainPresenter get() {
    // Constructor injection runs first and field injection second, so mMainModel ends up holding
    // what the injector's provider returns, not the constructor argument.
    return MembersInjectors.injectMembers(
        membersInjector, new MainPresenter(viewProvider.get(), modelProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<MainContract.MainView> viewProvider,
      Provider<MainModel> modelProvider) {
    return new MainPresenter_Factory(membersInjector, viewProvider, modelProvider);
  }
}
