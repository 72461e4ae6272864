/*
 * create always returns the same static factory; each new BookRepository calls ApiClient's create
 * again in its constructor.
 */
package com.milebex.android.data.book;

import dagger.internal.Factory;

/**
 * Factory for the @Inject constructor of BookRepository, in the shape Dagger generates. Every
 * get() builds a new repository.
 */
public final class BookRepository_Factory implements Factory<BookRepository> {
  private static final BookRepository_Factory INSTANCE = new BookRepository_Factory();

  @Override
  public BookRepository get() {
    return new BookRepository();
  }

  public static Factory<BookRepository> create() {
    return INSTANCE;
  }
}
