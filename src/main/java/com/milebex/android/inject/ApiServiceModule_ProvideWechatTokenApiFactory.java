/*
 * Dagger factory that supplies WechatTokenApi by calling ApiServiceModule.provideWechatTokenApi on
 * every get, so nothing is cached between calls.
 */
package com.milebex.android.inject;

import com.milebex.android.network.api.WechatTokenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideWechatTokenApiFactory implements Factory<WechatTokenApi> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideWechatTokenApiFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public WechatTokenApi get() {
    // A null from the module raises NullPointerException with this message, because the binding is
    // not marked nullable.
    return Preconditions.checkNotNull(
        module.provideWechatTokenApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WechatTokenApi> create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideWechatTokenApiFactory(module);
  }

  /**
   * Direct call to the module method; unlike get, it does not check for null.
   */
  public static WechatTokenApi proxyProvideWechatTokenApi(ApiServiceModule instance) {
    return instance.provideWechatTokenApi();
  }
}
