/*
 * Loads a book's chapter list for a ChapterView. When a network is available, loadChapters first
 * fetches the book again to pick the ids, then loadChaptersFromRepository requests the chapters. A
 * successful result is saved under the book id and handed to the view. When offline, the
 * repository cache is cleared before the request. A failed request only hides loading and logs.
 */
package com.milebex.android.act.chapter;

import com.liuguangqiang.support.utils.Logger;
import com.liuguangqiang.support.utils.NetworkUtils;
import com.milebex.android.act.BasePresenter;
import com.milebex.android.app.ReadApplication;
import com.milebex.android.data.repository.ChapterRepository;
import com.milebex.android.data.book.BookRepository;
import com.milebex.android.entity.AbsResult;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.ChapterList;

import callback.ResultCallback;

import javax.inject.Inject;

public class ChapterPresenter extends BasePresenter {
    private ChapterContract.ChapterView view;

    /**
     * Set twice: by the constructor, and again by ChapterPresenter_MembersInjector after
     * construction, both from the same provider in DaggerChapterComponent.
     */
    @Inject
    ChapterRepository chapterRepository;

    @Inject
    public ChapterPresenter(ChapterContract.ChapterView view, ChapterRepository chapterRepository) {
        this.view = view;
        this.chapterRepository = chapterRepository;
    }

    /**
     * Online, the book is fetched again and chapters load with the returned id and mirror id;
     * if that fetch fails, and offline, the passed ids are used. showLoading runs here, and
     * hideLoading only runs on the chapter request's result.
     */
    public void loadChapters(final String bookId, final String mirrorId) {
        Logger.i("ChapterPresenter getChapters");

        view.showLoading();

        // 如果在线网络
        if (NetworkUtils.isAvailable(ReadApplication.getApplication())) {
            (new BookRepository()).getBook(bookId).subscribe(new ResultCallback<AbsResult<Book>>() {
                @Override
                public void onSuccess(AbsResult<Book> bookAbsResult) {
                    // A null response or a null book loads with the passed ids.
                    if (bookAbsResult != null && bookAbsResult.result != null) {
                        loadChaptersFromRepository(
                                bookAbsResult.result.getId(), bookAbsResult.result.realmGet$mirror_id());
                    } else {
                        loadChaptersFromRepository(bookId, mirrorId);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    loadChaptersFromRepository(bookId, mirrorId);
                }

                @Override
                public void onComplete() {

                }
            });

        } else {
            // 如果离线网络
            loadChaptersFromRepository(bookId, mirrorId);
        }
    }

    public void loadChaptersFromRepository(String bookId, String mirrorId) {
        // 如果是离线网络
        if (!NetworkUtils.isAvailable(ReadApplication.getApplication())) {
            chapterRepository.clearCache();
        }

        chapterRepository.getChapters(bookId, mirrorId).subscribe(new ResultCallback<ChapterList>() {
            @Override
            public void onSuccess(ChapterList chapterList) {
                view.hideLoading();

                // The list is saved under the id used for the request before the view receives it.
                chapterRepository.saveChapters(bookId, chapterList);

                view.onChaptersLoaded(chapterList);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();

                // On failure the view never gets onChaptersLoaded, so it keeps whatever list it
                // showed before.
                Logger.i("ChapterPresenter getChapters onError:" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
