/*
 * Keeps a bookshelf in two places: a static in-memory list filled from a JSON string in shared
 * preferences, and Realm tables of Book and Progresses rows. Each Realm method opens and closes
 * its own default instance, and the query methods return detached copies, so callers never hold
 * managed objects. addBook and removeBook change Realm and then pass the shelf, newest timestamp
 * first, to BookSyncer.sync, while saveProgress and addBooks do not.
 */
package com.milebex.android.util.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.liuguangqiang.framework.utils.PreferencesUtils;
import com.liuguangqiang.framework.utils.StringUtils;
import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.entity.Book;
import com.milebex.android.entity.BookList;
import com.milebex.android.entity.Progresses;
import com.milebex.android.util.BookSyncer;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class BookManager {

    /**
     * The singleton shares this list; getBooks returns it live, so callers' edits change it
     * directly.
     */
    private static ArrayList<Book> books = new ArrayList<Book>();
    private static BookManager instance = new BookManager();

    private BookManager() {
    }

    public static BookManager getInstance() {
        return instance;
    }

    public Book findBook(String bookId) {
        // Returns a copy outside Realm, which stays readable once the Realm is closed, or null
        // when no row has this id.
        try (Realm realm = Realm.getDefaultInstance()) {
            Book book = realm.where(Book.class).equalTo("id", bookId).findFirst();
            return book != null ? realm.copyFromRealm(book) : null;
        }
    }

    public void loadShelf(Context context) {
        // Clearing first means a repeated load replaces the list rather than appending duplicates,
        // and a blank stored string, or JSON with a null result, leaves it empty.
        books.clear();
        String json = PreferencesUtils.getString(context, "SHUBA_BOOK_SHELF", "DEFAULT_KEY");
        if (!StringUtils.isEmptyOrNull(json)) {
            Gson gson = new Gson();
            BookList list = gson.fromJson(json, BookList.class);
            if (list != null && list.result != null) {
                books.addAll(list.result);
            }
        }
    }

    public void clearShelf(Context context) {
        Logger.d("BookManager clear old data.");
        books.clear();
        // An empty string is stored rather than the key being removed, and loadShelf treats that
        // the same as having no shelf.
        PreferencesUtils.putString(context, "SHUBA_BOOK_SHELF", "DEFAULT_KEY", "");
    }

    /**
     * The progress row is looked up by book_id, the key that addBook writes, and the result is a
     * detached copy or null.
     */
    public Progresses findProgress(String bookId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Progresses progresses = realm.where(Progresses.class).equalTo("book_id", bookId).findFirst();

            return progresses != null ? realm.copyFromRealm(progresses) : null;
        }
    }

    public void addBook(final Book book) {
        try (Realm db = Realm.getDefaultInstance()) {
            db.executeTransaction(((realm) -> {
                book.realmSet$id(book.getId());
                // queryShelfByTime sorts on this timestamp, so a newly added book moves to the
                // front.
                book.realmSet$timestamp(System.currentTimeMillis());
                Logger.d("add:" + book.realmGet$timestamp());
                // A new book gets an empty progress record keyed by its id, and an existing record
                // is keyed by it too, so findProgress can find it.
                if (book.realmGet$progresses() == null) {
                    book.realmSet$progresses(new Progresses(book.realmGet$id()));
                } else {
                    book.realmGet$progresses().realmSet$book_id(book.realmGet$id());
                }
                // copyToRealmOrUpdate replaces a row with the same primary key, so adding a book
                // again overwrites it instead of duplicating it.
                realm.copyToRealmOrUpdate(book);
            }));
        }
        BookSyncer.sync(BookManager.getInstance().queryShelfByTime());
    }

    /**
     * Unlike addBook, sets no timestamp, creates no missing progress record and does not sync; all
     * books are written in a single transaction.
     */
    public void addBooks(List<Book> books) {
        for (Book book : books) {
            book.realmSet$id(book.getId());
            if (book.realmGet$progresses() != null)
                book.realmGet$progresses().realmSet$book_id(book.getId());
        }
        try (Realm db = Realm.getDefaultInstance()) {
            db.executeTransaction((realm) -> {
                realm.copyToRealmOrUpdate(books);
            });
        }
    }

    public void removeBook(final Book book) {
        try (Realm db = Realm.getDefaultInstance()) {
            db.executeTransaction((realm) -> {
                // Both rows are looked up before either is deleted, and a missing row is simply
                // skipped.
                Book target = realm.where(Book.class).equalTo("id", book.getId()).findFirst();
                Progresses progresses = realm.where(Progresses.class).equalTo("book_id", book.getId()).findFirst();
                if (target != null) {
                    Logger.d("delete the book");
                    target.deleteFromRealm();
                }
                if (progresses != null) {
                    Logger.d("delete the progress");
                    progresses.deleteFromRealm();
                }
            });
        }
        BookSyncer.sync(BookManager.getInstance().queryShelfByTime());
    }

    public void saveProgress(final Book book, String chapterId, String chapterTitle, int pageIndex, int chapterIndex) {
        // Does nothing for a book that is not already in Realm, so progress is kept only for
        // shelved books.
        if (getInstance().hasBook(book)) {
            Logger.d("updateProgress chapterTitle:" + chapterTitle);
            Logger.d("updateProgress pageIndex:" + pageIndex);
            Logger.d("updateProgress chapterIndex:" + chapterIndex);
            Progresses progresses = new Progresses();
            progresses.realmSet$book_id(book.getId());
            progresses.realmSet$chapter_id(chapterId);
            progresses.realmSet$chapter_title(chapterTitle);
            // Stores one less than the given page: a call with pageIndex 5 saves 4, and
            // resumeReading later passes 4 to the reader.
            progresses.realmSet$pageIndex(pageIndex - 1);
            progresses.setChapterIndex(chapterIndex);
            book.realmSet$progresses(progresses);

            // The new progress reaches Realm through updateTimestamp, which also moves the book to
            // the front of queryShelfByTime.
            this.updateTimestamp(book);
        }
    }

    public boolean hasBook(final Book book) {
        return this.findBook(book.getId()) != null;
    }

    public void updateTimestamp(final Book book) {
        try (Realm db = Realm.getDefaultInstance()) {
            db.executeTransaction((realm) -> {
                book.realmSet$id(book.getId());
                book.realmSet$timestamp(System.currentTimeMillis());
                realm.copyToRealmOrUpdate(book);
            });
        }
    }

    public List<Book> queryShelfByTime() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Returns the newest timestamp first; the copy is needed because the results cannot be
            // read once the Realm closes at the end of this block.
            RealmResults<Book> books = realm.where(Book.class).sort("timestamp", Sort.DESCENDING).findAll();
            return realm.copyFromRealm(books);
        }
    }

    public List<Book> getBooks() {
        return books;
    }
}
