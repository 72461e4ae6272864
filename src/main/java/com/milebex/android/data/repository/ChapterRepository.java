/*
 * Builds signed URLs for tables of contents and chapters and sends them through a
 * ChapterRemoteService that is chosen again on every call. service() returns ChapterLocalService
 * when offline mode is on or no network is available, and a proxy from ApiClient otherwise. This
 * lets one repository switch sources between calls. Contents, returned by chapterList(), is an
 * inner class that reads through its enclosing repository and so shares its offline flag.
 */
package com.milebex.android.data.repository;

import com.liuguangqiang.support.utils.NetworkUtils;
import com.milebex.android.BuildConfig;
import com.milebex.android.app.ReadApplication;
import com.milebex.android.depot.Depot;
import com.milebex.android.domain.data.local.ChapterLocalService;
import com.milebex.android.domain.data.remote.ChapterRemoteService;
import com.milebex.android.entity.ChapterList;
import com.milebex.android.entity.ChapterResult;
import com.milebex.android.network.client.ApiClient;
import com.milebex.android.util.CacheHelper;
import com.milebex.android.util.UrlSigner;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * Tables of contents and chapter texts. Online they come from the TOC and chapter hosts:
 * API_TOC/books/{bookId}/mirrors/{mirrorId}/chapters and API_CHAPTER/chapters/{chapterId}.
 * In offline mode, or while the network is down, they come from the local store (Depot), where
 * saveChapters keeps the table of contents under the book id and downloads keep each chapter
 * under its id.
 */
public class ChapterRepository {

    /**
     * As long as a downloaded chapter (five years), so the contents that lead to it stay stored.
     */
    private static final long CONTENTS_TTL_SECONDS = 5 * 365 * 24 * 3600L;

    /**
     * Nothing in this class ever resets this flag to false, so once it is set the repository stays
     * offline for its lifetime.
     */
    private boolean offlineMode = false;

    @Inject
    public ChapterRepository() {
    }

    /**
     * From now on this repository reads the local store only.
     */
    public void enableOfflineMode() {
        offlineMode = true;
    }

    /**
     * Drops the remote source: as with enableOfflineMode, later reads come from the local store.
     */
    public void clearCache() {
        enableOfflineMode();
    }

    private ChapterRemoteService service() {
        // The network check runs on every call, so a request made while the network is down goes
        // to the local store even when offline mode is off.
        if (offlineMode || !NetworkUtils.isAvailable(ReadApplication.getApplication())) {
            return new ChapterLocalService();
        }
        return ApiClient.getInstance().create(ChapterRemoteService.class);
    }

    private static Long now() {
        // The URL signature uses seconds, not milliseconds, and the division truncates: 5,250 ms
        // becomes 5.
        return System.currentTimeMillis() / 1000;
    }

    public Observable<ChapterList> getChapters(String bookId, String mirrorId) {
        // Only the relative path is signed; the request URL adds the API_TOC host in front. bookId
        // is also passed, the same key that saveChapters stores under.
        String path = "books/" + bookId + "/mirrors/" + mirrorId + "/chapters";
        return service().getContent(BuildConfig.API_TOC + "/" + path, UrlSigner.sign(path, now()), bookId,
                CacheHelper.getCacheControl(), CacheHelper.getTimestampSeconds());
    }

    public void saveChapters(String bookId, ChapterList chapters) {
        // Five years in seconds is 157,680,000; Depot multiplies it by 1000 in long arithmetic to
        // set the expiry time.
        Depot.getInstance().put(bookId, chapters, CONTENTS_TTL_SECONDS);
    }

    public Observable<ChapterResult> fetchChapter(String chapterId) {
        String path = "chapters/" + chapterId;
        // This follows the same scheme as getChapters: only the path is signed, and the
        // API_CHAPTER host is prefixed for the request.
        return service().getChapter(BuildConfig.API_CHAPTER + "/" + path, chapterId, UrlSigner.sign(path, now()));
    }

    public Subscription loadChapter(String chapterId, Observer<ChapterResult> observer) {
        // Subscribes the caller's observer and returns the Subscription, so the caller can
        // unsubscribe later.
        return fetchChapter(chapterId).subscribe(observer);
    }

    public Contents chapterList() {
        return new Contents();
    }

    /**
     * The table of contents alone, for the offline download.
     */
    public class Contents {

        public Observable<ChapterList> fetch(String bookId, String mirrorId) {
            return getChapters(bookId, mirrorId);
        }
    }
}
