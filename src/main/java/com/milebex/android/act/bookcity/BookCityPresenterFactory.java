/*
 * Dagger factory that creates a new BookCityPresenter on each get call with the empty constructor,
 * then fills its injected fields through the members injector.
 */
package com.milebex.android.act.bookcity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookCityPresenterFactory implements Factory<BookCityPresenter> {
  private final MembersInjector<BookCityPresenter> membersInjector;

  public BookCityPresenterFactory(MembersInjector<BookCityPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BookCityPresenter get() {
    // The presenter's view and services stay null until injectMembers runs here.
    return MembersInjectors.injectMembers(membersInjector, new BookCityPresenter());
  }

  public static Factory<BookCityPresenter> create(
      MembersInjector<BookCityPresenter> membersInjector) {
    return new BookCityPresenterFactory(membersInjector);
  }
}
