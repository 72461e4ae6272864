package com.milebex.android.util;

import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.depot.Depot;
import com.milebex.android.data.repository.ChapterRepository;
import com.milebex.android.entity.ChapterResult;
import com.milebex.android.listener.ChapterListener;

public class ChapterLoader {

    private static ChapterRepository repository = new ChapterRepository();

    /**
     * bookId is not used. Whether chapterUrl is cached decides the source.
     */
    public static rx.Subscription load(String bookId, String chapterUrl, final ChapterListener listener) {
        if (Depot.getInstance().hasCache(chapterUrl)) {
            return loadFromLocal(chapterUrl, listener);
        } else {
            return loadFromServer(chapterUrl, listener);
        }
    }

    /**
     * This path never calls onStart. The listener gets onSuccess or onError, then onFinish.
     */
    private static rx.Subscription loadFromLocal(String chapterUrl, final ChapterListener listener) {
        Logger.d("getChapterForLocal:" + chapterUrl);

        return Depot.getInstance().getWithAsync(chapterUrl, ChapterResult.class)
                .subscribe(new rx.Observer<ChapterResult>() {
                    @Override
                    public void onNext(ChapterResult chapterResult) {
                        listener.onSuccess(chapterResult.result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        listener.onError();
                    }

                    @Override
                    public void onCompleted() {
                        listener.onFinish();
                    }
                });
    }

    private static rx.Subscription loadFromServer(String chapterUrl, final ChapterListener listener) {
        Logger.d("getChapterFromServer:" + chapterUrl);
        // onStart runs synchronously before the request is issued, so the listener sees it before
        // any result.
        listener.onStart();

        return repository.loadChapter(chapterUrl, new rx.Observer<ChapterResult>() {
            @Override
            public void onNext(ChapterResult result) {
                listener.onSuccess(result.result);
            }

            @Override
            public void onError(Throwable t) {
                listener.onError();
            }

            @Override
            public void onCompleted() {
                listener.onFinish();
            }

        });
    }
}
