/*
 * Dagger factory that supplies BookApi by calling ApiServiceModule.provideBookApi on each get,
 * with no caching between calls.
 */
package com.milebex.android.inject;

import com.milebex.android.network.api.BookApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_ProvideBookApiFactory implements Factory<BookApi> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideBookApiFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public BookApi get() {
    // Throws NullPointerException with this message if the module returns null, because the
    // binding is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideBookApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookApi> create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideBookApiFactory(module);
  }

  /**
   * Calls the module method directly, without the null check that get applies.
   */
  public static BookApi proxyProvideBookApi(ApiServiceModule instance) {
    return instance.provideBookApi();
  }
}
