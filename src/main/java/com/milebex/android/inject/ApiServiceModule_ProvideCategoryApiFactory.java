/*
 * Dagger factory that supplies CategoryApi by calling ApiServiceModule.provideCategoryApi on every
 * get, so nothing is cached between calls.
 */
package com.milebex.android.inject;

import com.milebex.android.network.api.CategoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideCategoryApiFactory implements Factory<CategoryApi> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideCategoryApiFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public CategoryApi get() {
    // A null from the module raises NullPointerException with this message, because the binding is
    // not marked nullable.
    return Preconditions.checkNotNull(
        module.provideCategoryApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryApi> create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideCategoryApiFactory(module);
  }

  /**
   * Direct call to the module method; unlike get, it does not check for null.
   */
  public static CategoryApi proxyProvideCategoryApi(ApiServiceModule instance) {
    return instance.provideCategoryApi();
  }
}
