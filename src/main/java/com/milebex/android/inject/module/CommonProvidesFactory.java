package com.milebex.android.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import f.h.b_2;

/**
 * Each get() calls provideHelper again, so every request receives a fresh b_2.
 */
public final class CommonProvidesFactory implements Factory<b_2> {
  private final CommonModule module;

  public CommonProvidesFactory(CommonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public b_2 get() {
    // A null from provideHelper throws NullPointerException with this message and is never
    // injected.
    return Preconditions.checkNotNull(
        module.provideHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<b_2> create(CommonModule module) {
    return new CommonProvidesFactory(module);
  }
}
