/*
 * Holds the members injector passed to create. On each get() it builds a new ChapterRepository,
 * passes it through MembersInjectors.injectMembers and returns what that call returns.
 */
package com.milebex.android.data.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new repository on every get() and then runs the members injector on it.
 */
public final class ChapterRepository_Factory implements Factory<ChapterRepository> {
  private final MembersInjector<ChapterRepository> chapterRepositoryMembersInjector;

  public ChapterRepository_Factory(
      MembersInjector<ChapterRepository> chapterRepositoryMembersInjector) {
    // The assert only runs when Java assertions are enabled; otherwise a null injector is stored
    // as given.
    assert chapterRepositoryMembersInjector != null;
    this.chapterRepositoryMembersInjector = chapterRepositoryMembersInjector;
  }

  @Override
  public ChapterRepository get() {
    return MembersInjectors.injectMembers(
        chapterRepositoryMembersInjector, new ChapterRepository());
  }

  public static Factory<ChapterRepository> create(
      MembersInjector<ChapterRepository> chapterRepositoryMembersInjector) {
    return new ChapterRepository_Factory(chapterRepositoryMembersInjector);
  }
}
