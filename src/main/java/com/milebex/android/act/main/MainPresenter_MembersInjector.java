/*
 * Field injector for MainPresenter: it assigns mMainModel from the model provider, and
 * MainPresenter_Factory runs it right after the constructor.
 */
package com.milebex.android.act.main;

import com.milebex.android.domain.models.MainModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<MainModel> modelProvider;

  public MainPresenter_MembersInjector(Provider<MainModel> modelProvider) {
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<MainPresenter> create(Provider<MainModel> modelProvider) {
    return new MainPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // A null instance throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mMainModel = modelProvider.get();
  }
}
