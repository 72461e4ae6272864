package com.milebex.android.util;

import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.api.ApiClient;
import com.milebex.android.data.repository.ChapterRepository;
import com.milebex.android.entity.ChapterResult;
import com.milebex.android.listener.ChapterListener;

public class ChapterLoader {

    private static ChapterRepository repository = new ChapterRepository();

    /**
     * bookId is not used. Whether chapterUrl is cached decides the source.
     */
    public static f.i load(String bookId, String chapterUrl, final ChapterListener listener) {
        if (ApiClient.getInstance().hasCache(chapterUrl)) {
            return loadFromLocal(chapterUrl, listener);
        } else {
            return loadFromServer(chapterUrl, listener);
        }
    }

    /**
     * This path never calls onStart. The listener gets onSuccess or onError, then onFinish.
     */
    private static f.i loadFromLocal(String chapterUrl, final ChapterListener listener) {
        Logger.d("getChapterForLocal:" + chapterUrl);

        return ApiClient.getInstance().get(chapterUrl, ChapterResult.class)
                .a(new f.c_2<ChapterResult>() {
                    @Override
                    public void a(ChapterResult chapterResult) {
                        listener.onSuccess(chapterResult.result);
                    }

                    @Override
                    public void a(Throwable t) {
                        listener.onError();
                    }

                    @Override
                    public void l_() {
                        listener.onFinish();
                    }
                });
    }

    private static f.i loadFromServer(String chapterUrl, final ChapterListener listener) {
        Logger.d("getChapterFromServer:" + chapterUrl);
        // onStart runs synchronously before the request is issued, so the listener sees it before
        // any result.
        listener.onStart();

        return repository.loadChapter(chapterUrl, new f.c_2<ChapterResult>() {
            @Override
            public void a(ChapterResult result) {
                listener.onSuccess(result.result);
            }

            @Override
            public void a(Throwable t) {
                listener.onError();
            }

            @Override
            public void l_() {
                listener.onFinish();
            }

        });
    }
}
