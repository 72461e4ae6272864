package com.milebex.android.data.book;

import dagger.internal.Factory;

/**
 * Factory for the @Inject constructor of BookMapper, in the shape Dagger generates.
 */
public final class MapperModule implements Factory<BookMapper> {
  private static final MapperModule INSTANCE = new MapperModule();

  @Override
  public BookMapper get() {
    return new BookMapper();
  }

  public static Factory<BookMapper> create() {
    return INSTANCE;
  }
}
