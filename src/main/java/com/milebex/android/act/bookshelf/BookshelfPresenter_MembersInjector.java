/*
 * Sets a bookshelf presenter's view, book API and reading-log API fields from three providers, in
 * that order. The providers are held, not their values, so every injectMembers call asks each
 * provider again. Whether that yields a shared or a new object depends on the provider. A null
 * instance is rejected with a NullPointerException before any field is touched.
 */
package com.milebex.android.act.bookshelf;

import com.milebex.android.network.api.BookApi;
import com.milebex.android.network.api.ReadingLogApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookshelfPresenter_MembersInjector
    implements MembersInjector<BookshelfPresenter> {
  private final Provider<BookshelfContract.BookshelfView> viewProvider;
  private final Provider<BookApi> bookServiceProvider;
  private final Provider<ReadingLogApi> readingServiceProvider;

  public BookshelfPresenter_MembersInjector(
      Provider<BookshelfContract.BookshelfView> viewProvider,
      Provider<BookApi> bookServiceProvider,
      Provider<ReadingLogApi> readingServiceProvider) {
    // Checked only when assertions are enabled at runtime.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert bookServiceProvider != null;
    this.bookServiceProvider = bookServiceProvider;
    assert readingServiceProvider != null;
    this.readingServiceProvider = readingServiceProvider;
  }

  public static MembersInjector<BookshelfPresenter> create(
      Provider<BookshelfContract.BookshelfView> viewProvider,
      Provider<BookApi> bookServiceProvider,
      Provider<ReadingLogApi> readingServiceProvider) {
    return new BookshelfPresenter_MembersInjector(
        viewProvider, bookServiceProvider, readingServiceProvider);
  }

  @Override
  public void injectMembers(BookshelfPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter's fields are package-private, so they can be assigned directly from this
    // package.
    instance.view = viewProvider.get();
    instance.bookService = bookServiceProvider.get();
    instance.readingService = readingServiceProvider.get();
  }
}
