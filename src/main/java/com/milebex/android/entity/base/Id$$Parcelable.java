/*
 * Lets an Id travel through an Android Parcel by wrapping it and writing its single id string.
 * Writing and reading share an identity map keyed by integer position. The first time an instance
 * is seen, a new key and its string are written. Later appearances of that instance write only the
 * key, so reading hands back the same object again. CREATOR rebuilds the wrapper from a parcel and
 * starts a fresh map each time.
 */
package com.milebex.android.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Id$$Parcelable implements Parcelable, ParcelWrapper<Id> {
    private Id id;

    public Id$$Parcelable(Id id) {
        this.id = id;
    }

    @Override
    public Id getParcel() {
        return id;
    }

    public static final Parcelable.Creator<Id$$Parcelable> CREATOR = new Parcelable.Creator<Id$$Parcelable>() {

        @Override
        public Id$$Parcelable[] newArray(int size) {
            return new Id$$Parcelable[size];
        }

        @Override
        public Id$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per top-level read means back-references only resolve
            // within this one parcel entry.
            return new Id$$Parcelable(Id$$Parcelable.read(parcel, new IdentityCollection()));
        }
    }
            ;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int enableReplace) {
        write(id, parcel, enableReplace, new IdentityCollection());
    }

    public static Id read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        // The leading int is either a key already seen in this map or a new key followed by the id
        // string.
        int position = parcel.readInt();
        if (identityMap.containsKey(position)) {
            // A key that is reserved but not yet filled belongs to an object still being built, so
            // returning it would close a loop.
            if (identityMap.isReserved(position)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return identityMap.get(position);
            }
        }
        // The new Id is registered under a reserved key before its field is read, and once filled
        // it is stored again under the position read from the parcel, so later references to that
        // position return this instance.
        int key = identityMap.reserve();
        Id id = new Id();
        identityMap.put(key, id);
        io.realm.com_milebex_android_entity_base_IdRealmProxyInterface realmObject = id;
        realmObject.realmSet$$id(parcel.readString());
        identityMap.put(position, id);
        return id;
    }

    public static void write(com.milebex.android.entity.base.Id id, android.os.Parcel parcel, int enableReplace, org.parceler.IdentityCollection identityMap) {
        // -1 means this map has not written the instance yet; writing the same Id twice emits key
        // and string the first time, then only the key.
        int position = identityMap.getKey(id);
        if (position != -1) {
            parcel.writeInt(position);
        } else {
            parcel.writeInt(identityMap.put(id));
            io.realm.com_milebex_android_entity_base_IdRealmProxyInterface object = id;
            parcel.writeString(object.realmGet$$id());
        }
    }
}
