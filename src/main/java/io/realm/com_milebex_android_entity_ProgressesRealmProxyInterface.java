/*
 * Accessor pairs for the five persisted fields of Progresses: the book and chapter ids, the
 * chapter title, and two ints, chars and pageIndex. BookSyncer serialises these objects.
 */
package io.realm;

public interface com_milebex_android_entity_ProgressesRealmProxyInterface {
    public String realmGet$chapter_title();
    public void realmSet$chapter_title(String value);
    public String realmGet$book_id();
    public void realmSet$book_id(String value);
    public String realmGet$chapter_id();
    public void realmSet$chapter_id(String value);
    public int realmGet$chars();
    public void realmSet$chars(int value);
    public int realmGet$pageIndex();
    public void realmSet$pageIndex(int value);
}
