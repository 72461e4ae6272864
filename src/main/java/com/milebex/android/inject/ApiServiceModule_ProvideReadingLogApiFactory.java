/*
 * Dagger factory that supplies ReadingLogApi by calling ApiServiceModule.provideReadingLogApi on
 * every get, so nothing is cached between calls.
 */
package com.milebex.android.inject;

import com.milebex.android.network.api.ReadingLogApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideReadingLogApiFactory implements Factory<ReadingLogApi> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideReadingLogApiFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public ReadingLogApi get() {
    // A null from the module raises NullPointerException with this message, because the binding is
    // not marked nullable.
    return Preconditions.checkNotNull(
        module.provideReadingLogApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReadingLogApi> create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideReadingLogApiFactory(module);
  }

  /**
   * Direct call to the module method; unlike get, it does not check for null.
   */
  public static ReadingLogApi proxyProvideReadingLogApi(ApiServiceModule instance) {
    return instance.provideReadingLogApi();
  }
}
