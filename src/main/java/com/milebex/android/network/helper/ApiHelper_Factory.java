/*
 * Dagger factory that supplies ApiHelper for injection, with the helper built directly by its
 * no-argument constructor.
 */
package com.milebex.android.network.helper;

import dagger.internal.Factory;

/**
 * Has no dependencies, so one factory is shared. get() builds a new ApiHelper on every call.
 */
public final class ApiHelper_Factory implements Factory<ApiHelper> {
  private static final ApiHelper_Factory INSTANCE = new ApiHelper_Factory();

  @Override
  public ApiHelper get() {
    return new ApiHelper();
  }

  /**
   * Returns the one shared factory rather than creating a new one.
   */
  public static Factory<ApiHelper> create() {
    return INSTANCE;
  }
}
