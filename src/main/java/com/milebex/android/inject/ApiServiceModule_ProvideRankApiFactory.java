/*
 * Dagger factory that supplies RankApi by calling ApiServiceModule.provideRankApi on each get,
 * with no caching between calls.
 */
package com.milebex.android.inject;

import com.milebex.android.network.api.RankApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideRankApiFactory implements Factory<RankApi> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideRankApiFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public RankApi get() {
    // Throws NullPointerException with this message if the module returns null, because the
    // binding is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideRankApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RankApi> create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideRankApiFactory(module);
  }

  /**
   * Calls the module method directly, without the null check that get applies.
   */
  public static RankApi proxyProvideRankApi(ApiServiceModule instance) {
    return instance.provideRankApi();
  }
}
