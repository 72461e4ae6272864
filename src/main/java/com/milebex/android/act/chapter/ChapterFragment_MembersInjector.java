/*
 * Fills the presenter field of a ChapterFragment from a provider each time injectMembers runs.
 * DaggerChapterComponent builds it with create and calls it from inject(ChapterFragment). A null
 * instance throws before the provider is asked.
 */
package com.milebex.android.act.chapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterFragment_MembersInjector implements MembersInjector<ChapterFragment> {
  private final Provider<ChapterPresenter> presenterProvider;

  public ChapterFragment_MembersInjector(Provider<ChapterPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChapterFragment> create(
      Provider<ChapterPresenter> presenterProvider) {  
    return new ChapterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChapterFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider.
    instance.presenter = presenterProvider.get();
  }
}
