/*
 * Sets ChapterPresenter's chapterRepository field from a provider. ChapterPresenter_Factory
 * applies it right after the constructor, so the field ends up with a second value from the
 * provider, replacing the one passed in.
 */
package com.milebex.android.act.chapter;

import com.milebex.android.data.repository.ChapterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterPresenter_MembersInjector
    implements MembersInjector<ChapterPresenter> {
  private final Provider<ChapterRepository> repositoryProvider;

  public ChapterPresenter_MembersInjector(Provider<ChapterRepository> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ChapterPresenter> create(
      Provider<ChapterRepository> repositoryProvider) {  
    return new ChapterPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ChapterPresenter instance) {  
    // A null instance fails here before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.chapterRepository = repositoryProvider.get();
  }
}
