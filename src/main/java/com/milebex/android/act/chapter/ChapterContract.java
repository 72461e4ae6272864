/*
 * Defines the callbacks ChapterPresenter uses to report loading state and a loaded chapter list to
 * its view.
 */
package com.milebex.android.act.chapter;

import com.milebex.android.entity.ChapterList;

public interface ChapterContract {

    interface ChapterView {

        void showLoading();

        void hideLoading();

        void onChaptersLoaded(ChapterList chapterList);
    }

}
