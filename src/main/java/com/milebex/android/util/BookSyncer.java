/*
 * Builds a JSON list of reading progresses from the shelf and posts it through ReadingLogApi under
 * the current user's id. The no-argument sync reads the shelf from BookManager ordered by time,
 * and both forms check the session first. The running upload is kept in one static subscription,
 * which every new sync and every clear cancels.
 */
package com.milebex.android.util;

import com.google.gson.Gson;
import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.entity.Book;
import com.milebex.android.network.api.ReadingLogApi;
import com.milebex.android.network.client.ApiClient;
import com.milebex.android.util.manager.BookManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

/**
 * Uploads the reading progress of the shelf for the signed-in user. Nothing is sent while nobody is
 * signed in. A new upload replaces the one still running, since it carries the newer shelf.
 */
public class BookSyncer {

    /**
     * Last upload started. It stays set after the upload finishes, and clear still handles it
     * because unsubscribing a finished subscription does nothing.
     */
    private static Subscription pending;

    public static void sync() {
        if (UserSession.isLoggedIn()) {
            sync(BookManager.getInstance().queryShelfByTime());
        }
    }

    /**
     * Sends one progress entry per book, in the order given, as a JSON array.
     */
    public static void sync(List<Book> books) {
        if (!UserSession.isLoggedIn() || books == null) {
            return;
        }
        List<Object> logs = new ArrayList<>();
        for (Book book : books) {
            // Only the Progresses part of each Book is sent; titles and other book fields stay
            // local.
            logs.add(book.realmGet$progresses());
        }
        String readLogs = new Gson().toJson(logs);
        Logger.d("sync reading:" + readLogs);

        // Cancels any earlier upload before the new one is stored in pending.
        clear();
        ReadingLogApi api = ApiClient.getInstance().create(ReadingLogApi.class);
        pending = api.uploadReadingLog(UserSession.getCurrentUser().getId(), readLogs).subscribe(new Observer<Void>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed upload is only logged; nothing retries it.
                Logger.d("sync reading onError:" + e.getMessage());
            }

            @Override
            public void onNext(Void aVoid) {
            }
        });
    }

    /**
     * Drops the upload still running, so nothing more is sent for a user who has signed out.
     */
    public static void clear() {
        if (pending != null) {
            pending.unsubscribe();
            pending = null;
        }
    }
}
