/*
 * Provides CategoryService to Dagger: create binds a factory to one ApiServiceModule, and get
 * delegates to provideCategoryService on every call, failing on null.
 */
package com.milebex.android.inject;

import com.milebex.android.domain.services.CategoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideCategoryServiceFactory
    implements Factory<CategoryService> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideCategoryServiceFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public CategoryService get() {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // an injection site.
    return Preconditions.checkNotNull(
        module.provideCategoryService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryService> create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideCategoryServiceFactory(module);
  }

  /**
   * Static path that needs no factory object and skips the null check.
   */
  public static CategoryService proxyProvideCategoryService(ApiServiceModule instance) {
    return instance.provideCategoryService();
  }
}
