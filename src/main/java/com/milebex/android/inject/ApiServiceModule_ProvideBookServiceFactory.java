/*
 * Supplies BookService to Dagger through the Factory interface: create wraps one ApiServiceModule,
 * and each get call asks that module's provideBookService again and rejects a null result.
 */
package com.milebex.android.inject;

import com.milebex.android.domain.services.BookService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideBookServiceFactory implements Factory<BookService> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideBookServiceFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public BookService get() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideBookService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookService> create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideBookServiceFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get applies.
   */
  public static BookService proxyProvideBookService(ApiServiceModule instance) {
    return instance.provideBookService();
  }
}
