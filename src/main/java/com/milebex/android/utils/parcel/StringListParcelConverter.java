/*
 * Writes each String item of a RealmList into a Parcel and reads it back.
 */
package com.milebex.android.utils.parcel;

import android.os.Parcel;

/**
 * Convert RealmList<String> to Parcel.
 */

public class StringListParcelConverter extends RealmListParcelConverter<String> {
    @Override
    public void itemToParcel(String input, Parcel parcel) {
        parcel.writeString(input);
    }

    @Override
    public String itemFromParcel(Parcel parcel) {
        // A null written by writeString reads back as null.
        return parcel.readString();
    }

}
