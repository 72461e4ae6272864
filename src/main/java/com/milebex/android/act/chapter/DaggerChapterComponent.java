/*
 * Wires the chapter screen's objects. ChapterModule supplies the view and a repository factory
 * supplies ChapterRepository, and both feed a presenter factory that the activity and fragment
 * injectors share. build throws unless setModule was called first. No provider here caches its
 * result, so each inject call gets a freshly constructed presenter.
 */
package com.milebex.android.act.chapter;

import com.milebex.android.data.repository.ChapterRepository;
import com.milebex.android.data.repository.ChapterRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChapterComponent implements ChapterComponent {
  private Provider<ChapterRepository> chapterRepositoryProvider;
  private MembersInjector<ChapterPresenter> presenterMembersInjector;
  private Provider<ChapterContract.ChapterView> viewProvider;
  private Provider<ChapterPresenter> presenterProvider;
  private MembersInjector<ChapterActivity> activityMembersInjector;
  private MembersInjector<ChapterFragment> fragmentMembersInjector;

  private DaggerChapterComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // The no-op members injector leaves the repository as its factory builds it.
    this.chapterRepositoryProvider = ChapterRepository_Factory.create(MembersInjectors.<ChapterRepository>noOp());
    this.presenterMembersInjector =
        ChapterPresenter_MembersInjector.create(chapterRepositoryProvider);
    // Reads builder.module, which build has already checked is non-null.
    this.viewProvider = ChapterModule_ProvideViewFactory.create(builder.module);
    this.presenterProvider =
        ChapterPresenter_Factory.create(
            presenterMembersInjector, viewProvider, chapterRepositoryProvider);
    // The activity and the fragment share one presenter provider, but each get on it builds a
    // separate presenter.
    this.activityMembersInjector = ChapterActivity_MembersInjector.create(presenterProvider);
    this.fragmentMembersInjector = ChapterFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ChapterActivity activity) {  
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChapterFragment fragment) {  
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ChapterModule module;

    private Builder() {  
    }

    public ChapterComponent build() {  
      if (module == null) {
        throw new IllegalStateException(ChapterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerChapterComponent(this);
    }

    public Builder setModule(ChapterModule module) {  
      // Rejects null right away, so the check in build only catches a builder on which setModule
      // was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
