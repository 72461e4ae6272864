/*
 * Loads one chapter from either the local Depot cache or the server repository and reports the
 * outcome through a ChapterListener. load picks the source, and each path subscribes an Observer.
 * That Observer forwards the result's chapter to onSuccess, errors to onError and completion to
 * onFinish. Only the server path calls onStart first. The returned Subscription lets the caller
 * stop delivery.
 */
package com.milebex.android.util;

import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.depot.Depot;
import com.milebex.android.data.repository.ChapterRepository;
import com.milebex.android.entity.ChapterResult;
import com.milebex.android.listener.ChapterListener;

public class ChapterLoader {

    /**
     * One repository instance shared by all loads.
     */
    private static ChapterRepository repository = new ChapterRepository();

    /**
     * bookId is not used. Whether chapterId is cached decides the source.
     */
    public static rx.Subscription load(String bookId, String chapterId, final ChapterListener listener) {
        if (Depot.getInstance().hasCache(chapterId)) {
            return loadFromLocal(chapterId, listener);
        } else {
            return loadFromServer(chapterId, listener);
        }
    }

    private static rx.Subscription loadFromLocal(String chapterId, final ChapterListener listener) {
        Logger.d("getChapterForLocal:" + chapterId);

        // Depot reads asynchronously and emits the cached ChapterResult, whose result field is the
        // chapter.
        return Depot.getInstance().getWithAsync(chapterId, ChapterResult.class)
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

    private static rx.Subscription loadFromServer(String chapterId, final ChapterListener listener) {
        Logger.d("getChapterFromServer:" + chapterId);
        // Called before the request goes out. In Rx, onError ends the stream without onCompleted,
        // so onFinish follows success but not an error.
        listener.onStart();

        return repository.loadChapter(chapterId, new rx.Observer<ChapterResult>() {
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
