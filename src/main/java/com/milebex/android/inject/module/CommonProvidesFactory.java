package com.milebex.android.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subscriptions.CompositeSubscription;

/**
 * Each get() calls provideSubscriptions again, so every request receives a fresh CompositeSubscription.
 */
public final class CommonProvidesFactory implements Factory<CompositeSubscription> {
  private final CommonModule module;

  public CommonProvidesFactory(CommonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    // A null from provideSubscriptions throws NullPointerException with this message and is never
    // injected.
    return Preconditions.checkNotNull(
        module.provideSubscriptions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeSubscription> create(CommonModule module) {
    return new CommonProvidesFactory(module);
  }
}
