/*
 * Realm model for a progress record keyed by book_id, holding a chapter id and title, a chars
 * count and a page index. Both constructors set every field through the realmSet$ accessors, with
 * strings starting empty and counters at 0; the one-argument form also sets book_id. The wrapper
 * methods and the Parcel code go through the accessors, which a Realm proxy subclass overrides,
 * instead of touching the fields directly.
 */
package com.milebex.android.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_milebex_android_entity_ProgressesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Progresses extends RealmObject implements com_milebex_android_entity_ProgressesRealmProxyInterface {

    public String chapter_title;
    /**
     * As the primary key, book_id allows at most one Progresses per value in a Realm. The no-arg
     * constructor leaves it null until setBook_id or a Parcel read sets it.
     */
    @PrimaryKey
    public String book_id;
    public String chapter_id;
    /**
     * 当前章节数量
     */
    public int chars;
    public int pageIndex;//小说页标记

    /**
     * Use this form when the key is known up front. The other fields start as empty strings and
     * zeros.
     */
    public Progresses(String book_id) {
        // a managed Realm proxy needs its object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$chapter_id("");
        realmSet$chapter_title("");
        realmSet$chars(0);
        realmSet$pageIndex(0);
        realmSet$book_id(book_id);
    }

    public Progresses() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$chapter_id("");
        realmSet$chapter_title("");
        realmSet$chars(0);
        realmSet$pageIndex(0);
    }

    /**
     * Stores the chapter index in chars, so getChapterIndex and realmGet$chars return the same
     * value. For example, setChapterIndex(4) makes chars 4.
     */
    public void setChapterIndex(int chapterIndex) {
        realmSet$chars(chapterIndex);
    }

    public int getChapterIndex() {
        return realmGet$chars();
    }

    public void setBook_id(String book_id) {
        realmSet$book_id(book_id);
    }

    public String getChapter_title() {
        return realmGet$chapter_title();
    }

    /**
     * Plain field accessors for an unmanaged object. The constructors, the wrapper methods and the
     * Parcel code all call these.
     */
    @Override
    public String realmGet$book_id() {
        return book_id;
    }

    @Override
    public String realmGet$chapter_id() {
        return chapter_id;
    }

    @Override
    public String realmGet$chapter_title() {
        return chapter_title;
    }

    @Override
    public int realmGet$chars() {
        return chars;
    }

    @Override
    public int realmGet$pageIndex() {
        return pageIndex;
    }

    @Override
    public void realmSet$book_id(String book_id) {
        this.book_id = book_id;
    }

    @Override
    public void realmSet$chapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    @Override
    public void realmSet$chapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    @Override
    public void realmSet$chars(int chars) {
        this.chars = chars;
    }

    @Override
    public void realmSet$pageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
