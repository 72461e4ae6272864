/*
 * Parceler wrapper that stores a Rank in an Android Parcel as an identity int, then thumb,
 * description, _id and title, and reads them back in that order through Rank's Realm accessors.
 * One identity map per pass lets a repeated Rank, or a repeated Id, be written once and come back
 * as the same instance.
 */
package com.milebex.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.milebex.android.entity.base.Id$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Rank$$Parcelable implements Parcelable, ParcelWrapper<Rank> {
  private Rank rank;

  public static final Parcelable.Creator<Rank$$Parcelable> CREATOR = new Parcelable.Creator<Rank$$Parcelable>() {
    @Override
    public Rank$$Parcelable createFromParcel(Parcel parcel) {
      return new Rank$$Parcelable(Rank$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Rank$$Parcelable[] newArray(int size) {
      return new Rank$$Parcelable[size];
    }
  };

  public Rank$$Parcelable(Rank wrapped) {
    rank = wrapped;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(rank, parcel, flags, new IdentityCollection());
  }

  public static void write(Rank source, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(source);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(source));
      parcel.writeString(source.realmGet$thumb());
      parcel.writeString(source.realmGet$description());
      // The Id goes through its own wrapper with the same map, so two Ranks sharing one Id object
      // still share it after reading.
      Id$$Parcelable.write(source.realmGet$_id(), parcel, flags, identityMap);
      parcel.writeString(source.realmGet$title());
    }
  }

  public static Rank read(Parcel parcel, IdentityCollection identityMap) {
    Rank result;
    int identity = parcel.readInt();
    // A known id returns the already built Rank instead of reading fields that were never written
    // for it.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return identityMap.get(identity);
      }
    } else {
      // The Rank is registered before _id is read, so a nested object that refers back to it
      // resolves to this instance.
      int key = identityMap.reserve();
      result = new Rank();
      identityMap.put(key, result);
      // The reads must match the write order: thumb, description, _id, title.
      result.realmSet$thumb(parcel.readString());
      result.realmSet$description(parcel.readString());
      result.realmSet$_id(Id$$Parcelable.read(parcel, identityMap));
      result.realmSet$title(parcel.readString());
      // Stores the object under the stream's id so later references in this pass find it.
      identityMap.put(identity, result);
      return result;
    }
  }

  @Override
  public Rank getParcel() {
    return rank;
  }
}
