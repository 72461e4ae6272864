/*
 * Supplies RankService to Dagger: create wraps an ApiServiceModule, and get calls its
 * provideRankService each time, rejecting null.
 */
package com.milebex.android.inject;

import com.milebex.android.domain.services.RankService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideRankServiceFactory implements Factory<RankService> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideRankServiceFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public RankService get() {
    // checkNotNull throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(
        module.provideRankService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RankService> create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideRankServiceFactory(module);
  }

  /**
   * Static shortcut that bypasses the factory instance and its null check.
   */
  public static RankService proxyProvideRankService(ApiServiceModule instance) {
    return instance.provideRankService();
  }
}
