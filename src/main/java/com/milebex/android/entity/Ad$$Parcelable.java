/*
 * Wraps an Ad so it can go into an Android Parcel, writing and reading its title, desc and _id
 * through the static write and read methods. Both use an org.parceler IdentityCollection, so an Ad
 * met a second time in the same pass is written as its identity integer alone, and read maps that
 * integer back to the same instance. writeToParcel and CREATOR.createFromParcel each start a fresh
 * collection, so this sharing only happens within one top-level write or read.
 */
package com.milebex.android.entity;

import android.os.Parcelable;

import com.milebex.android.entity.base.Id$$Parcelable;

import org.parceler.ParcelWrapper;

public class Ad$$Parcelable
    implements Parcelable, ParcelWrapper<com.milebex.android.entity.Ad>
{

    /**
     * Android looks up this static field by name to rebuild the wrapper from a Parcel.
     */
    public final static android.os.Parcelable.Creator<Ad$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Ad$$Parcelable>() {


        @Override
        public com.milebex.android.entity.Ad$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.milebex.android.entity.Ad$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.milebex.android.entity.Ad$$Parcelable[] newArray(int size) {
            return new Ad$$Parcelable[size] ;
        }

    }
    ;
    private com.milebex.android.entity.Ad ad$$0;

    public Ad$$Parcelable(com.milebex.android.entity.Ad ad$$3) {
        ad$$0 = ad$$3;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(ad$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.milebex.android.entity.Ad ad$$1, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // A key other than -1 means this Ad was already written in this pass, so only that key is
        // emitted and its fields are skipped.
        int identity = identityMap.getKey(ad$$1);
        if (identity != (-1)) {
            parcel.writeInt(identity);
            return ;
        }
        parcel.writeInt(identityMap.put(ad$$1));
        parcel.writeString(ad$$1.title);
        parcel.writeString(ad$$1.desc);
        Id$$Parcelable.write(ad$$1._id, parcel, flags, identityMap);
    }

    @Override
    public com.milebex.android.entity.Ad getParcel() {
        return ad$$0;
    }

    /**
     * Fields must be read in the order write emits them: identity, title, desc, then the Id.
     */
    public static com.milebex.android.entity.Ad read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        com.milebex.android.entity.Ad ad$$2;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            ad$$2 = identityMap.get(identity);
        } else {
            // The empty Ad is registered under a freshly reserved key before its nested _id is
            // read.
            int realIdentity = identityMap.reserve();
            ad$$2 = new com.milebex.android.entity.Ad();
            identityMap.put(realIdentity, ad$$2);
            ad$$2.title = parcel.readString();
            ad$$2.desc = parcel.readString();
            ad$$2._id = Id$$Parcelable.read(parcel, identityMap);
            // Storing it under the parcel's key lets later references to that key return this same
            // object.
            identityMap.put(identity, ad$$2);
        }
        return ad$$2;
    }

}
