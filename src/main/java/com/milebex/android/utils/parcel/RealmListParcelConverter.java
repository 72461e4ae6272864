/*
 * Base converter that lets Parceler rebuild a RealmList. Subclasses supply the per-item steps, and
 * createCollection supplies the empty, unmanaged list that reading fills.
 */
package com.milebex.android.utils.parcel;

import org.parceler.converter.CollectionParcelConverter;

import io.realm.RealmList;

/**
 * Convert RealmList<T> to Parcel: a size (-1 for null), then each item by itemToParcel.
 */

public abstract class RealmListParcelConverter<T> extends CollectionParcelConverter<T, RealmList<T>> {

    @Override
    public RealmList<T> createCollection() {
        return new RealmList<T>();
    }

}
