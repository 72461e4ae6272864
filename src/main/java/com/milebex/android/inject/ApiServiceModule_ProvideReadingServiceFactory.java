/*
 * Provides ReadingService to Dagger: the factory holds one ApiServiceModule, and get invokes
 * provideReadingService on each call and fails if it returns null.
 */
package com.milebex.android.inject;

import com.milebex.android.domain.services.ReadingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideReadingServiceFactory
    implements Factory<ReadingService> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideReadingServiceFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public ReadingService get() {
    // A null here raises NullPointerException with this message, because the binding is not marked
    // @Nullable.
    return Preconditions.checkNotNull(
        module.provideReadingService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReadingService> create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideReadingServiceFactory(module);
  }

  /**
   * Direct module call with no factory object and no null check.
   */
  public static ReadingService proxyProvideReadingService(ApiServiceModule instance) {
    return instance.provideReadingService();
  }
}
