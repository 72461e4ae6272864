/*
 * Get and set accessors, one pair per persisted Book field, through which Realm reads and writes
 * Book objects. Plain values use Java types, lists use RealmList, and links to other objects use
 * their entity classes, such as Rank, Id and Progresses.
 */
package io.realm;

public interface com_milebex_android_entity_BookRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public com.milebex.android.entity.base.Id realmGet$_id();
    public void realmSet$_id(com.milebex.android.entity.base.Id value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$author();
    public void realmSet$author(String value);
    public String realmGet$cover();
    public void realmSet$cover(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$mirror_id();
    public void realmSet$mirror_id(String value);
    public int realmGet$finish();
    public void realmSet$finish(int value);
    public RealmList<String> realmGet$categories();
    public void realmSet$categories(RealmList<String> value);
    public RealmList<com.milebex.android.entity.Rank> realmGet$ranks();
    public void realmSet$ranks(RealmList<com.milebex.android.entity.Rank> value);
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
    /**
     * This is the link BookSyncer reads for each shelf book when it uploads reading progress.
     */
    public com.milebex.android.entity.Progresses realmGet$progresses();
    public void realmSet$progresses(com.milebex.android.entity.Progresses value);
}
