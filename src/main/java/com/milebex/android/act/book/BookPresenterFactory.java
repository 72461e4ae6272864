/*
 * Dagger factory that builds a new BookPresenter on each get call from the view and book API
 * providers, then runs the members injector on it.
 */
package com.milebex.android.act.book;

import com.milebex.android.network.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookPresenterFactory implements Factory<BookPresenter> {
  private final MembersInjector<BookPresenter> membersInjector;
  private final Provider<BookContract.BookView> viewProvider;
  private final Provider<BookApi> bookServiceProvider;

  public BookPresenterFactory(
      MembersInjector<BookPresenter> membersInjector,
      Provider<BookContract.BookView> viewProvider,
      Provider<BookApi> bookServiceProvider) {
    // These asserts only run when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert bookServiceProvider != null;
    this.bookServiceProvider = bookServiceProvider;
  }

  @Override
  public BookPresenter get() {
    // Constructor injection happens first; MembersInjectors.injectMembers then applies the members
    // injector to the new instance and returns it.
    return MembersInjectors.injectMembers(
        membersInjector, new BookPresenter(viewProvider.get(), bookServiceProvider.get()));
  }

  public static Factory<BookPresenter> create(
      MembersInjector<BookPresenter> membersInjector,
      Provider<BookContract.BookView> viewProvider,
      Provider<BookApi> bookServiceProvider) {
    // Static entry point that takes the same arguments as the constructor.
    return new BookPresenterFactory(membersInjector, viewProvider, bookServiceProvider);
  }
}
