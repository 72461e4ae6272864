/*
 * Realm-stored record holding one string primary key, reached through the getter and setter of the
 * Realm proxy interface so Realm and the parcel code can read and set it.
 */
package com.milebex.android.entity.base;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_milebex_android_entity_base_IdRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Id extends RealmObject implements com_milebex_android_entity_base_IdRealmProxyInterface {

    @PrimaryKey
    public String $id;

    public Id() {
        // When Realm creates its proxy subclass, the object context is injected here before the
        // object is used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$$id() {
        return $id;
    }

    @Override
    public void realmSet$$id(String value) {
        $id = value;
    }

}
