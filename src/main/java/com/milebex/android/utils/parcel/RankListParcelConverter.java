/*
 * Passes each Rank of a RealmList through a Parcel by wrapping it as a Parceler Parcelable and
 * unwrapping it on read.
 */
package com.milebex.android.utils.parcel;

import android.os.Parcel;

import com.milebex.android.entity.Rank;

import org.parceler.Parcels;

/**
 * Convert RealmList<Rank> to Parcel.
 */

public class RankListParcelConverter extends RealmListParcelConverter<Rank> {

    @Override
    public void itemToParcel(Rank input, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(input), 0);
    }

    @Override
    public Rank itemFromParcel(Parcel parcel) {
        // Rank's class loader is needed to rebuild the wrapped Parcelable before it is unwrapped.
        return Parcels.unwrap(parcel.readParcelable(Rank.class.getClassLoader()));
    }

}
