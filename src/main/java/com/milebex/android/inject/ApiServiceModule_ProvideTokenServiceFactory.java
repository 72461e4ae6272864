/*
 * Supplies TokenService to Dagger: create wraps one ApiServiceModule, and each get call delegates
 * to provideTokenService and rejects a null result.
 */
package com.milebex.android.inject;

import com.milebex.android.domain.services.TokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideTokenServiceFactory implements Factory<TokenService> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideTokenServiceFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public TokenService get() {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideTokenService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenService> create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideTokenServiceFactory(module);
  }

  /**
   * Static call to the module that skips the null check done in get.
   */
  public static TokenService proxyProvideTokenService(ApiServiceModule instance) {
    return instance.provideTokenService();
  }
}
