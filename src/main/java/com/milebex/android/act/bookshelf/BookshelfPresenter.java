/*
 * Gives the bookshelf view its local books and a short list of top remote books, and uploads
 * reading progress. observeBooks opens a Realm instance and keeps a live query of all books,
 * newest timestamp first, and pushes detached copies to the view on each change. onDestroy must
 * follow it to remove the listener and close that instance. putReading limits progress uploads to
 * one per ten seconds unless forced, and network results arrive through RxJava observers.
 */
package com.milebex.android.act.bookshelf;

import com.google.gson.Gson;
import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.act.BasePresenter;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.BookList;
import com.milebex.android.network.api.BookApi;
import com.milebex.android.network.api.ReadingLogApi;
import com.milebex.android.util.UserSession;
import com.milebex.android.util.manager.BookManager;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BookshelfPresenter extends BasePresenter {

    @Inject
    BookshelfContract.BookshelfView view;

    @Inject
    BookApi bookService;

    @Inject
    ReadingLogApi readingService;

    private Realm realm;
    /**
     * Kept so the listener can be removed from the same results object; it is also non-null only
     * after observeBooks has run.
     */
    private RealmResults<Book> bookResults;
    private OrderedRealmCollectionChangeListener<RealmResults<Book>> changeListener;

    /**
     * lastPutTime and now are seconds since the epoch, and interval is their difference from the
     * latest putReading call.
     */
    private long lastPutTime = 0;
    private long now = 0;
    private long interval = 10;
    private Gson gson = new Gson();

    @Inject
    public BookshelfPresenter() {
    }

    public void observeBooks() {

        changeListener = new OrderedRealmCollectionChangeListener<RealmResults<Book>>() {
            @Override
            public void onChange(RealmResults<Book> books, OrderedCollectionChangeSet changeSet) {
                // Skips updates while a write transaction is open on this instance. copyFromRealm
                // gives the view unmanaged objects that stay readable after the Realm is closed.
                if (!realm.isInTransaction()) {
                    view.showLocalBooks(realm.copyFromRealm(books));
                }
            }
        };

        // The listener reads realm through the field, so assigning it after the listener is built
        // is enough.
        realm = Realm.getDefaultInstance();
        bookResults = realm.where(Book.class).sort("timestamp", Sort.DESCENDING).findAll();
        bookResults.addChangeListener(changeListener);
    }

    /**
     * Called through BaseFragment.releasePresenter when the view goes.
     */
    public void onDestroy() {
        // Guards against onDestroy without a prior observeBooks, when realm is still null.
        if (bookResults != null) {
            bookResults.removeChangeListener(changeListener);
            realm.close();
        }
    }

    /**
     * 删除本地书
     *
     * @param book book
     */
    public void removeBook(Book book) {
        // Removes the book through BookManager.
        BookManager.getInstance().removeBook(book);
    }

    /**
     * 上传最后阅读记录
     *
     * @param readList readList
     * @param force    force
     */
    public void putReading(List<Book> readList, boolean force) {
        // With no logged-in user nothing is sent and lastPutTime stays unchanged. force only
        // bypasses the 10-second gap.
        if (UserSession.isLoggedIn()) {
            // lastPutTime starts at 0, so the first call always passes. Example: last upload at
            // 1000 and a call at 1007 give an interval of 7, which is skipped unless force is
            // set.
            now = System.currentTimeMillis() / 1000;
            interval = now - lastPutTime;
            if (interval >= 10 || force) {
                lastPutTime = now;
                List<Object> logs = new ArrayList<>();
                // Each book adds the value of realmGet$progresses() as it is, and Gson writes the
                // list as one JSON array. An empty readList still uploads "[]".
                for (Book book : readList) {
                    logs.add(book.realmGet$progresses());
                }

                String readLogs = gson.toJson(logs);
                Logger.d("putReading:" + readLogs);

                // Results are only logged. lastPutTime has already moved forward, so a failed
                // upload still starts a new ten-second gap.
                readingService.uploadReadingLog(UserSession.getCurrentUser().getId(), readLogs).subscribe(new rx.Observer<Void>() {
                    @Override
                    public void onError(Throwable error) {
                        Logger.d("putReading onError:" + error.getMessage());
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        Logger.d("putReading onNext");

                    }

                    @Override
                    public void onCompleted() {
                    }
                });
            }
        }
    }

    /**
     * 加载本地缓存的列表
     */
    public void loadCachedBooks() {
        // A one-time snapshot from BookManager, separate from the live query started by
        // observeBooks.
        view.showLocalBooks(BookManager.getInstance().queryShelfByTime());
    }

    /**
     * 加载远程书籍
     */
    public void loadRemoteBooks() {
        // Only onNext reaches the view, so on an error the view receives no remote list.
        bookService.listTopBooks(1, 5, 1).subscribe(new rx.Observer<BookList>() {
            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onNext(BookList data) {
                view.showRemoteBooks(data.result);
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}
