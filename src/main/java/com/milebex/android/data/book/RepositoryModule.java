package com.milebex.android.data.book;

import dagger.internal.Factory;

/**
 * Factory for the @Inject constructor of BookRepository, in the shape Dagger generates. Every
 * get() builds a new repository.
 */
public final class RepositoryModule implements Factory<BookRepository> {
  private static final RepositoryModule INSTANCE = new RepositoryModule();

  @Override
  public BookRepository get() {
    return new BookRepository();
  }

  public static Factory<BookRepository> create() {
    return INSTANCE;
  }
}
