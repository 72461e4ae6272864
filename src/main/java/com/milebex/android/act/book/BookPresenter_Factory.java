/*
 * Dagger factory for BookPresenter. Each get call builds a new presenter by constructor injection
 * with the view and book service from their providers, then runs the members injector on it and
 * returns that same instance.
 */
package com.milebex.android.act.book;

import com.milebex.android.domain.services.BookService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookPresenter_Factory implements Factory<BookPresenter> {
  private final MembersInjector<BookPresenter> bookPresenterMembersInjector;

  private final Provider<BookContract.View> viewProvider;

  private final Provider<BookService> serviceProvider;

  public BookPresenter_Factory(
      MembersInjector<BookPresenter> bookPresenterMembersInjector,
      Provider<BookContract.View> viewProvider,
      Provider<BookService> serviceProvider) {
    this.bookPresenterMembersInjector = bookPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookPresenter get() {
    // Java evaluates the arguments left to right, so the view provider is queried before the
    // service provider; field injection happens only after the constructor returns.
    return MembersInjectors.injectMembers(
        bookPresenterMembersInjector, new BookPresenter(viewProvider.get(), serviceProvider.get()));
  }

  public static Factory<BookPresenter> create(
      MembersInjector<BookPresenter> bookPresenterMembersInjector,
      Provider<BookContract.View> viewProvider,
      Provider<BookService> serviceProvider) {
    return new BookPresenter_Factory(
        bookPresenterMembersInjector, viewProvider, serviceProvider);
  }
}
