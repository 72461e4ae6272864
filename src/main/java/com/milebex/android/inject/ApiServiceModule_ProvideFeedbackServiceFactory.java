/*
 * Provides FeedbackService for Dagger: the factory keeps one ApiServiceModule, and each get call
 * runs provideFeedbackService on it and refuses a null result.
 */
package com.milebex.android.inject;

import com.milebex.android.domain.services.FeedbackService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideFeedbackServiceFactory
    implements Factory<FeedbackService> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideFeedbackServiceFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public FeedbackService get() {
    // Throws NullPointerException carrying this message when the module returns null, since the
    // binding is not declared @Nullable.
    return Preconditions.checkNotNull(
        module.provideFeedbackService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackService> create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideFeedbackServiceFactory(module);
  }

  /**
   * Same module call as get, but a null result passes through unchecked.
   */
  public static FeedbackService proxyProvideFeedbackService(ApiServiceModule instance) {
    return instance.provideFeedbackService();
  }
}
