/*
 * Wraps BookDetailModule.provideView as a factory so DaggerBookDetailComponent can pass it on to
 * the presenter factory.
 */
package com.milebex.android.act.bookdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookDetailModule_ProvideViewFactory implements Factory<BookListContract.BookListView> {
  private final BookDetailModule module;

  public BookDetailModule_ProvideViewFactory(BookDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BookListContract.BookListView get() {
    // A module built with a null view fails here on the first lookup, rather than later inside the
    // presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookListContract.BookListView> create(BookDetailModule module) {
    return new BookDetailModule_ProvideViewFactory(module);
  }
}
