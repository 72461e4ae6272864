/*
 * Dagger factory for RankPresenter: it keeps providers for the RankView and the RankApi, and each
 * get builds a new presenter from whatever those providers return at that moment. create and the
 * constructor are equivalent, and the constructor asserts that both providers are non-null.
 */
package com.milebex.android.act.rank;

import com.milebex.android.network.api.RankApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankPresenter_Factory implements Factory<RankPresenter> {
  private final Provider<RankContract.RankView> viewProvider;

  private final Provider<RankApi> serviceProvider;

  public RankPresenter_Factory(
      Provider<RankContract.RankView> viewProvider, Provider<RankApi> serviceProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RankPresenter get() {
    return new RankPresenter(viewProvider.get(), serviceProvider.get());
  }

  public static Factory<RankPresenter> create(
      Provider<RankContract.RankView> viewProvider, Provider<RankApi> serviceProvider) {
    return new RankPresenter_Factory(viewProvider, serviceProvider);
  }
}
