/*
 * Declares the view callbacks ReadPresenter uses to deliver the chapter list, an opened chapter, a
 * load-failure fallback, preloaded neighbour chapters and the end of loading.
 */
package com.milebex.android.act.read;

import com.milebex.android.entity.Chapter;

import java.util.List;

public interface ReadContract {

    interface ReadView {
        void showChapterList(List<Chapter> chapters, String chapterTitle, int pageIndex, int chapterIndex);

        void showChapter(Chapter chapter, int page);

        void showChapterFallback(String chapterTitle, int pageIndex);

        void showPrevChapter(Chapter chapter);

        void showNextChapter(Chapter chapter);

        void hideLoading();
    }

}
