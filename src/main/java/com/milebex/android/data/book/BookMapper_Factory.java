/*
 * create always returns the same static factory, and each get() builds a new BookMapper, which has
 * no state to share.
 */
package com.milebex.android.data.book;

import dagger.internal.Factory;

/**
 * Factory for the @Inject constructor of BookMapper, in the shape Dagger generates.
 */
public final class BookMapper_Factory implements Factory<BookMapper> {
  private static final BookMapper_Factory INSTANCE = new BookMapper_Factory();

  @Override
  public BookMapper get() {
    return new BookMapper();
  }

  public static Factory<BookMapper> create() {
    return INSTANCE;
  }
}
