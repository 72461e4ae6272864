/*
 * Builds a new ChapterPresenter on each get from a view provider and a repository provider, then
 * runs the members injector on it. That injector sets chapterRepository a second time from its own
 * provider. DaggerChapterComponent gives both paths the same repository provider.
 */
package com.milebex.android.act.chapter;

import com.milebex.android.data.repository.ChapterRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChapterPresenter_Factory
    implements Factory<ChapterPresenter> {
  private final MembersInjector<ChapterPresenter> membersInjector;
  private final Provider<ChapterContract.ChapterView> viewProvider;
  private final Provider<ChapterRepository> repositoryProvider;

  public ChapterPresenter_Factory(
      MembersInjector<ChapterPresenter> membersInjector,
      Provider<ChapterContract.ChapterView> viewProvider,
      Provider<ChapterRepository> repositoryProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChapterPresenter get() {  
    // Constructor arguments are fetched first. Injection then runs on the finished object, so
    // field values from the injector replace those set by the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ChapterPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<ChapterPresenter> create(
      MembersInjector<ChapterPresenter> membersInjector,
      Provider<ChapterContract.ChapterView> viewProvider,
      Provider<ChapterRepository> repositoryProvider) {  
    return new ChapterPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
