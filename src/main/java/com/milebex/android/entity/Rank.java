/*
 * Realm model for a rank entry with an Id, a title, a description and a thumb. The getters read
 * through the realmGet$ accessors, which here return the public fields. getId flattens the Id to
 * its text.
 */
package com.milebex.android.entity;

import com.milebex.android.entity.base.Id;

import io.realm.RealmObject;
import io.realm.com_milebex_android_entity_RankRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Rank extends RealmObject implements com_milebex_android_entity_RankRealmProxyInterface {
    public Id _id;
    public String title;
    public String description;
    public String thumb;

    public Rank() {
        // a managed Realm proxy needs its object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns an empty string instead of throwing when _id is null. Otherwise it returns whatever
     * Id.realmGet$$id gives.
     */
    public String getId() {
        return realmGet$_id() == null ? "" : realmGet$_id().realmGet$$id();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getThumb() {
        return realmGet$thumb();
    }

    /**
     * Plain field accessors for an unmanaged object. The getters above and the Parcel code go
     * through them.
     */
    @Override
    public Id realmGet$_id() {
        return _id;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$thumb() {
        return thumb;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$_id(Id id) {
        _id = id;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$thumb(String thumb) {
        this.thumb = thumb;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
