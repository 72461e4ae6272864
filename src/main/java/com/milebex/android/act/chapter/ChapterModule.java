/*
 * Hands the view given at construction to Dagger as the ChapterView the presenter receives.
 * ChapterFragment passes itself here in initViews.
 */
package com.milebex.android.act.chapter;

import dagger.Module;
import dagger.Provides;

@Module
public class ChapterModule {

    private final ChapterContract.ChapterView view;

    public ChapterModule(ChapterContract.ChapterView view) {
        this.view = view;
    }

    @Provides
    ChapterContract.ChapterView provideView() {
        return view;
    }
}
