/*
 * Dagger factory for BookCityPresenter. get calls the no-argument constructor, then the members
 * injector sets view and the three services, so every dependency arrives by field injection.
 */
package com.milebex.android.act.bookcity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookCityPresenter_Factory implements Factory<BookCityPresenter> {
  private final MembersInjector<BookCityPresenter> bookCityPresenterMembersInjector;

  public BookCityPresenter_Factory(
      MembersInjector<BookCityPresenter> bookCityPresenterMembersInjector) {
    this.bookCityPresenterMembersInjector = bookCityPresenterMembersInjector;
  }

  @Override
  public BookCityPresenter get() {
    // Those fields are still null while the constructor runs, so the constructor cannot use them.
    return MembersInjectors.injectMembers(
        bookCityPresenterMembersInjector, new BookCityPresenter());
  }

  public static Factory<BookCityPresenter> create(
      MembersInjector<BookCityPresenter> bookCityPresenterMembersInjector) {
    return new BookCityPresenter_Factory(bookCityPresenterMembersInjector);
  }
}
