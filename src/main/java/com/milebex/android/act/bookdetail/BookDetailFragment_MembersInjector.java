/*
 * Sets a BookDetailFragment's presenter field from a provider; DaggerBookDetailComponent creates
 * one and calls it through inject.
 */
package com.milebex.android.act.bookdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailFragment_MembersInjector
    implements MembersInjector<BookDetailFragment> {
  private final Provider<BookDetailPresenter> presenterProvider;

  public BookDetailFragment_MembersInjector(Provider<BookDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookDetailFragment> create(
      Provider<BookDetailPresenter> presenterProvider) {
    return new BookDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, and through BookDetailPresenter_Factory that
    // yields a new presenter for every injected fragment.
    instance.presenter = presenterProvider.get();
  }
}
