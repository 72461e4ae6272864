/*
 * Holds one book record that serves both as a server model and as a Realm row. The fields are the
 * stored columns, and each realmGet$/realmSet$ pair is the accessor that Realm's managed proxy
 * subclass overrides to reach the database. Public getters call those accessors rather than the
 * fields, so the same code reads a plain object parsed from a response and a managed object loaded
 * from the shelf. getId and setId work on different fields: getId reads the nested _id, while
 * setId writes the local primary key.
 */
package com.milebex.android.entity;

import com.milebex.android.entity.base.Id;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_milebex_android_entity_BookRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A book as the server sends it (_id, title, ...) and as the shelf stores it: the shelf keys it on
 * the local id, which holds the server id, and adds timestamp and progresses.
 */
public class Book extends RealmObject implements Item, com_milebex_android_entity_BookRealmProxyInterface {
    /**
     * Realm primary key, so it must be unique among stored books; only realmGet$id reads it here.
     */
    @PrimaryKey
    public String id;
    /**
     * Nested server id object, and the only field getId looks at.
     */
    public Id _id;
    public String title;
    public String author;
    public String cover;
    public String description;
    public String mirror_id;
    /**
     * An int, so it reads 0 when it was never set.
     */
    public int finish;
    /**
     * Both lists start empty, so an unmanaged book returns an empty list, not null, until a setter
     * replaces it.
     */
    public RealmList<String> categories = new RealmList<>();
    public RealmList<Rank> ranks = new RealmList<>();
    /**
     * Stored with the record but has no public getter; it is reached only through
     * realmGet$timestamp.
     */
    public long timestamp;
    /**
     * No default object, so getProgresses returns null until one is set.
     */
    public Progresses progresses;

    public Book() {
        // a managed Realm proxy needs its object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The server id ($id of _id), never the local id; an empty string when _id is unset.
     */
    public String getId() {
        return realmGet$_id() == null ? "" : realmGet$_id().realmGet$$id();
    }

    /**
     * Writes only the primary key, so getId keeps returning _id's value; a caller that needs both
     * ids set must set each one.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * Each getter goes through its realmGet$ accessor, which on a managed object returns the
     * stored value instead of the plain field.
     */
    public String getTitle() {
        return realmGet$title();
    }

    public String getAuthor() {
        return realmGet$author();
    }

    public String getCover() {
        return realmGet$cover();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getMirror_id() {
        return realmGet$mirror_id();
    }

    public int getFinish() {
        return realmGet$finish();
    }

    public RealmList<String> getCategories() {
        return realmGet$categories();
    }

    public RealmList<Rank> getRanks() {
        return realmGet$ranks();
    }

    public Progresses getProgresses() {
        return realmGet$progresses();
    }

    /**
     * On an unmanaged object these accessors only read or write the field; the proxy's overrides
     * take their place once the object is managed.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public Id realmGet$_id() {
        return _id;
    }

    @Override
    public void realmSet$_id(Id _id) {
        this._id = _id;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$author() {
        return author;
    }

    @Override
    public void realmSet$author(String author) {
        this.author = author;
    }

    @Override
    public String realmGet$cover() {
        return cover;
    }

    @Override
    public void realmSet$cover(String cover) {
        this.cover = cover;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$mirror_id() {
        return mirror_id;
    }

    @Override
    public void realmSet$mirror_id(String mirror_id) {
        this.mirror_id = mirror_id;
    }

    @Override
    public int realmGet$finish() {
        return finish;
    }

    @Override
    public void realmSet$finish(int finish) {
        this.finish = finish;
    }

    @Override
    public RealmList<String> realmGet$categories() {
        return categories;
    }

    /**
     * Replaces the list object itself; the previous list's contents are not merged in.
     */
    @Override
    public void realmSet$categories(RealmList<String> categories) {
        this.categories = categories;
    }

    @Override
    public RealmList<Rank> realmGet$ranks() {
        return ranks;
    }

    @Override
    public void realmSet$ranks(RealmList<Rank> ranks) {
        this.ranks = ranks;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public Progresses realmGet$progresses() {
        return progresses;
    }

    @Override
    public void realmSet$progresses(Progresses progresses) {
        this.progresses = progresses;
    }
}
