/*
 * Dagger factory that supplies FeedbackApi by calling ApiServiceModule.provideFeedbackApi on every
 * get, so each request gets a new result.
 */
package com.milebex.android.inject;

import com.milebex.android.network.api.FeedbackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideFeedbackApiFactory implements Factory<FeedbackApi> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideFeedbackApiFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public FeedbackApi get() {
    // A null from the module raises NullPointerException with this message, because the binding is
    // not marked nullable.
    return Preconditions.checkNotNull(
        module.provideFeedbackApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackApi> create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideFeedbackApiFactory(module);
  }

  /**
   * Direct call to the module method; unlike get, it does not check for null.
   */
  public static FeedbackApi proxyProvideFeedbackApi(ApiServiceModule instance) {
    return instance.provideFeedbackApi();
  }
}
