/*
 * Accessor pairs for Rank's persisted fields: an Id link plus three strings, title, description
 * and thumb. Book holds its Ranks in a RealmList.
 */
package io.realm;

public interface com_milebex_android_entity_RankRealmProxyInterface {
    public com.milebex.android.entity.base.Id realmGet$_id();
    public void realmSet$_id(com.milebex.android.entity.base.Id value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$thumb();
    public void realmSet$thumb(String value);
}
