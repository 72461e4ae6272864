/*
 * Builds a bookshelf presenter with its no-argument constructor, then passes it to the members
 * injector, which fills its injected fields before the presenter is returned. Each get call
 * creates a new instance.
 */
package com.milebex.android.act.bookshelf;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookshelfPresenter_Factory implements Factory<BookshelfPresenter> {
  private final MembersInjector<BookshelfPresenter> membersInjector;

  public BookshelfPresenter_Factory(MembersInjector<BookshelfPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BookshelfPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new BookshelfPresenter());
  }

  public static Factory<BookshelfPresenter> create(
      MembersInjector<BookshelfPresenter> membersInjector) {
    return new BookshelfPresenter_Factory(membersInjector);
  }
}
