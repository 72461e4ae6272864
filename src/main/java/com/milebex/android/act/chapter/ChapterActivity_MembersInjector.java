/*
 * Fills the presenter field of a ChapterActivity from a provider each time injectMembers runs.
 * DaggerChapterComponent builds it with create and calls it from inject(ChapterActivity). A null
 * instance throws before the provider is asked.
 */
package com.milebex.android.act.chapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterActivity_MembersInjector implements MembersInjector<ChapterActivity> {
  private final Provider<ChapterPresenter> presenterProvider;

  public ChapterActivity_MembersInjector(Provider<ChapterPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChapterActivity> create(
      Provider<ChapterPresenter> presenterProvider) {  
    return new ChapterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChapterActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider.
    instance.presenter = presenterProvider.get();
  }
}
