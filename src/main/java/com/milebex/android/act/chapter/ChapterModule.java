package com.milebex.android.act.chapter;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the presenter the same view instance passed to the constructor, every time it is asked.
 */
@Module
public class ChapterModule {

    private final ChapterContract.View2 view;

    public ChapterModule(ChapterContract.View2 view) {
        this.view = view;
    }

    @Provides
    ChapterContract.View2 provideView() {
        return view;
    }
}
