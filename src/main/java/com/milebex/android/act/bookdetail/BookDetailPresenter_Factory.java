/*
 * Builds a BookDetailPresenter on each get call. It pulls the view, mapper and repository from
 * their providers and passes them to the constructor in that order. It then runs the members
 * injector on the new instance. DaggerBookDetailComponent supplies a no-op members injector, so
 * the result is the presenter just as constructed.
 */
package com.milebex.android.act.bookdetail;

import com.milebex.android.data.book.BookMapper;
import com.milebex.android.data.book.BookRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookDetailPresenter_Factory implements Factory<BookDetailPresenter> {
  private final MembersInjector<BookDetailPresenter> membersInjector;

  private final Provider<BookListContract.BookListView> viewProvider;

  private final Provider<BookMapper> mapperProvider;

  private final Provider<BookRepository> repositoryProvider;

  public BookDetailPresenter_Factory(
      MembersInjector<BookDetailPresenter> membersInjector,
      Provider<BookListContract.BookListView> viewProvider,
      Provider<BookMapper> mapperProvider,
      Provider<BookRepository> repositoryProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider shows
    // up later as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookDetailPresenter get() {
    // Nothing is cached, so every get returns a distinct presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BookDetailPresenter(
            viewProvider.get(), mapperProvider.get(), repositoryProvider.get()));
  }

  public static Factory<BookDetailPresenter> create(
      MembersInjector<BookDetailPresenter> membersInjector,
      Provider<BookListContract.BookListView> viewProvider,
      Provider<BookMapper> mapperProvider,
      Provider<BookRepository> repositoryProvider) {
    return new BookDetailPresenter_Factory(
        membersInjector, viewProvider, mapperProvider, repositoryProvider);
  }
}
