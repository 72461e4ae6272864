/*
 * Supplies CompositeSubscription to Dagger: the factory keeps one CommonModule, and each get call
 * asks provideSubscriptions again and refuses a null result.
 */
package com.milebex.android.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subscriptions.CompositeSubscription;

public final class CommonModule_ProvideSubscriptionsFactory implements Factory<CompositeSubscription> {
  private final CommonModule module;

  public CommonModule_ProvideSubscriptionsFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideSubscriptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeSubscription> create(CommonModule module) {
    return new CommonModule_ProvideSubscriptionsFactory(module);
  }

  /**
   * Static route to the module with no factory object and no null check.
   */
  public static CompositeSubscription proxyProvideSubscriptions(CommonModule instance) {
    return instance.provideSubscriptions();
  }
}
