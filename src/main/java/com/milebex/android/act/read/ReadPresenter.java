/*
 * Loads reading data for one book and hands it to a ReadContract.ReadView: the table of contents
 * through ChapterRepository, the opened chapter and its neighbours through ChapterLoader, and a
 * click record through BookApi.addWeekOfClick. The result or failure of opening a chapter reaches
 * the view only after a delay on the UI handler, and the view's loading indicator is hidden first.
 * paginate turns a chapter's page strings into Page records for the view. Subscriptions for the
 * opened chapter, the chapter list and clicks share one group that dispose cancels, while
 * neighbour loads sit in a second group that loadChapterAt clears.
 */
package com.milebex.android.act.read;

import com.liuguangqiang.support.utils.Logger;
import com.liuguangqiang.support.utils.NetworkUtils;
import com.milebex.android.act.BasePresenter;
import com.milebex.android.app.ReadApplication;
import com.milebex.android.network.api.BookApi;
import com.milebex.android.data.repository.ChapterRepository;
import com.milebex.android.network.client.ApiClient;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.Chapter;
import com.milebex.android.entity.ChapterList;
import com.milebex.android.entity.Page;
import com.milebex.android.listener.ChapterListener;
import com.milebex.android.util.ChapterLoader;
import com.milebex.android.util.UiHandler;

import rx.Observer;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class ReadPresenter extends BasePresenter {
    /**
     * Source of the table of contents; loadChapterList switches it to offline mode when no network
     * is available.
     */
    private ChapterRepository chapterRepository;

    private BookApi bookApi;

    /**
     * Delay before an opened chapter or its failure reaches the view: 1600 ms.
     */
    private int pageDelayMs = 1600;

    /**
     * Holds the opened-chapter, chapter-list and click subscriptions; dispose unsubscribes them.
     */
    private CompositeSubscription subscriptions;

    /**
     * The neighbour loads of the chapter on screen. Opening another chapter cancels them, so a
     * late neighbour of the old chapter is not added to the new chapter's pages.
     */
    private CompositeSubscription neighbourSubscriptions = new CompositeSubscription();

    private ReadContract.ReadView view;

    private Book book;

    /**
     * Builds its own API client and repository; both subscription groups start empty.
     */
    public ReadPresenter(ReadContract.ReadView view, Book book) {
        this.view = view;
        this.book = book;
        this.bookApi = ApiClient.getInstance().create(BookApi.class);
        this.chapterRepository = new ChapterRepository();
        this.subscriptions = new CompositeSubscription();
    }

    private void onChapterReady(Chapter chapter) {

    }

    public void loadChapterAt(final String chapterId, final int pageIndex) {
        neighbourSubscriptions.clear();
        Subscription subscription = ChapterLoader.load(book.getId(), chapterId, new ChapterListener() {
            @Override
            public void onError() {
                // On failure the spinner is hidden and chapterId and pageIndex go to
                // showChapterFallback, after the same delay as on success.
                UiHandler.postDelayed(() -> {
                    view.hideLoading();
                    view.showChapterFallback(chapterId, pageIndex);
                }, pageDelayMs);
            }

            @Override
            public void onSuccess(Chapter chapter) {
                onChapterReady(chapter);
                // A successful open also records a click for the book, before the chapter is
                // handed to the view after pageDelayMs.
                loadClickStats();
                UiHandler.postDelayed(() -> {
                    view.hideLoading();
                    view.showChapter(chapter, pageIndex);
                }, pageDelayMs);
            }
        });

        subscriptions.add(subscription);
    }

    /**
     * Builds one Page per string, with a 1-based pageIndex and the total count as pageSize: three
     * strings give pages 1/3, 2/3 and 3/3, each carrying the chapter's id, its title and the given
     * index. An empty list gives an empty result.
     */
    public List<Page> paginate(List<String> pageContents, Chapter chapter, int chapterIndex) {
        List<Page> pages = new ArrayList();
        for (int i = 0; i < pageContents.size(); i++) {
            Page page = new Page();
            page.pageIndex = i + 1;
            page.pageSize = pageContents.size();
            page.chapterId = chapter.getId();
            page.chapterTitle = chapter.title;
            page.content = pageContents.get(i);
            page.chapterIndex = chapterIndex;
            pages.add(page);
        }
        return pages;
    }

    public void loadClickStats() {
        // The request runs on the io scheduler and its outcome arrives on the main thread; results
        // are discarded and errors are only logged.
        Subscription subscription = bookApi.addWeekOfClick(book.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Void thing) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("weekOfClicks onError");
                    }
                });
        subscriptions.add(subscription);
    }

    public void fetchNextChapter(final String chapterId) {
        // Errors are dropped silently and a null chapter is skipped; the subscription goes into
        // the neighbour group, not into subscriptions.
        Subscription subscription = ChapterLoader.load(book.getId(), chapterId, new ChapterListener() {
            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(Chapter chapter) {
                if (chapter != null) {
                    onChapterReady(chapter);
                    view.showNextChapter(chapter);
                }
            }
        });
        neighbourSubscriptions.add(subscription);
    }

    /**
     * 加载章节列表
     */
    public void loadChapterList(final String bookId, final String mirrorId, final String chapterTitle, final int pageIndex, final int chapterIndex) {
        Logger.d("ReadPresenter getAllChapters");
        // Without a network connection the repository is put into offline mode before the request.
        if (!NetworkUtils.isAvailable(ReadApplication.getApplication())) {
            chapterRepository.enableOfflineMode();
        }

        Subscription subscription = chapterRepository.getChapters(bookId, mirrorId).subscribe(new Observer<ChapterList>() {
            @Override
            public void onNext(ChapterList chapterList) {
                Logger.d("ReadPresenter onNext");
                // Each emitted list is saved for this book before the view receives it, together
                // with the original start point.
                chapterRepository.saveChapters(bookId, chapterList);
                view.showChapterList(chapterList.result, chapterTitle, pageIndex, chapterIndex);
            }

            @Override
            public void onError(Throwable e) {
                // On error the loading view is hidden and the error view offers a retry.
                view.hideLoading();
                view.showChapterFallback(chapterTitle, pageIndex);
            }

            @Override
            public void onCompleted() {

            }
        });
        subscriptions.add(subscription);
    }

    public void dispose() {
        // When the group is empty nothing is unsubscribed and it stays usable. Once a
        // CompositeSubscription is unsubscribed in RxJava 1, anything added to it later is
        // unsubscribed at once.
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * Same as fetchNextChapter for the previous chapter, delivered through showPrevChapter.
     */
    public void fetchPrevChapter(String chapterId) {
        Subscription subscription = ChapterLoader.load(book.getId(), chapterId, new ChapterListener() {

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(Chapter chapter) {
                if (chapter != null) {
                    onChapterReady(chapter);
                    view.showPrevChapter(chapter);
                }
            }
        });
        neighbourSubscriptions.add(subscription);
    }

}
