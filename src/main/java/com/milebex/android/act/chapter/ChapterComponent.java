/*
 * Declares the two targets, the activity and the fragment, that DaggerChapterComponent fills using
 * ChapterModule.
 */
package com.milebex.android.act.chapter;

import dagger.Component;

@Component(modules = ChapterModule.class)
public interface ChapterComponent {

    void inject(ChapterActivity activity);

    void inject(ChapterFragment fragment);
}
