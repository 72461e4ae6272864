/*
 * Serves the same chapter and chapter-list calls as the remote Retrofit interface, but reads them
 * through the Depot singleton's getWithAsync, keyed by chapter id or book id.
 */
package com.milebex.android.domain.data.local;

import com.milebex.android.depot.Depot;
import com.milebex.android.domain.data.remote.ChapterRemoteService;
import com.milebex.android.entity.ChapterList;
import com.milebex.android.entity.ChapterResult;

import rx.Observable;

public class ChapterLocalService implements ChapterRemoteService {

    @Override
    public Observable<ChapterResult> getChapter(String path, String chapterId, String key) {
        // Only chapterId is used as the lookup key; path and key are ignored.
        return Depot.getInstance().getWithAsync(chapterId, ChapterResult.class);
    }

    @Override
    public Observable<ChapterList> getContent(String path, String hash, String bookId, String cacheControl, Long timestamp) {
        // Looks up by bookId alone; path, hash, cacheControl and timestamp are ignored.
        return Depot.getInstance().getWithAsync(bookId, ChapterList.class);
    }
}
