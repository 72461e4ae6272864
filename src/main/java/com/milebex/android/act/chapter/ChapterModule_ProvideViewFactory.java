/*
 * Supplies the ChapterView from a ChapterModule on each get, and fails with a NullPointerException
 * if the module returns null. DaggerChapterComponent feeds it into the presenter factory.
 */
package com.milebex.android.act.chapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChapterModule_ProvideViewFactory
    implements Factory<ChapterContract.ChapterView> {
  private final ChapterModule module;

  public ChapterModule_ProvideViewFactory(ChapterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ChapterContract.ChapterView get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChapterContract.ChapterView> create(ChapterModule module) {  
    return new ChapterModule_ProvideViewFactory(module);
  }
}
