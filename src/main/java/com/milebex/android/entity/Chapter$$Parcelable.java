/*
 * Wraps a Chapter for Android Parcels. Fields go in the order next, number, prev, isSelected,
 * title, content, _id, each preceded by the chapter's identity number. Already-written objects are
 * written as their number only. The prev and next references use the same identity map, so a
 * reference that appears twice comes back as one object.
 */
package com.milebex.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.milebex.android.entity.base.Id$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Chapter$$Parcelable
    implements Parcelable, ParcelWrapper<Chapter> {
  /**
   * Reads each parcel with a fresh identity map.
   */
  public static final Parcelable.Creator<Chapter$$Parcelable> CREATOR = new Parcelable.Creator<Chapter$$Parcelable>() {

    @Override
    public Chapter$$Parcelable createFromParcel(Parcel parcel) {
      return new Chapter$$Parcelable(Chapter$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Chapter$$Parcelable[] newArray(int size) {
      return new Chapter$$Parcelable[size];
    }
  };
  private Chapter chapter$$0;

  public Chapter$$Parcelable(Chapter chapter$$2) {
    chapter$$0 = chapter$$2;
  }

  /**
   * A known identity returns the stored instance; if that identity is only reserved, the object is
   * still under construction and reading cannot continue.
   */
  public static Chapter read(Parcel parcel$$82, IdentityCollection identityMap) {
    int identity = parcel$$82.readInt();
    // Already seen instances are resolved through the identity map
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    }
    // Registering under a reservation first lets nested reads detect a loop back to this chapter.
    int reservation = identityMap.reserve();
    Chapter chapter = new Chapter();
    identityMap.put(reservation, chapter);

    // Chapter$$0.next
    chapter.next = RefModel$$Parcelable.read(parcel$$82, identityMap);
    // Chapter$$0.number
    chapter.number = parcel$$82.readDouble();
    // Chapter$$0.prev
    chapter.prev = RefModel$$Parcelable.read(parcel$$82, identityMap);
    // Chapter$$0.isSelected
    chapter.isSelected = parcel$$82.readInt() == 1;
    // Chapter$$0.title
    chapter.title = parcel$$82.readString();
    // Chapter$$0.content
    chapter.content = parcel$$82.readString();
    chapter._id = Id$$Parcelable.read(parcel$$82, identityMap);
    // Stores the finished chapter under the identity read from the parcel.
    identityMap.put(identity, chapter);
    return chapter;
  }

  public static void write(Chapter chapter, Parcel parcel$$84, int i, IdentityCollection identityMap) {
    // -1 means this chapter is not in the map yet; any other number means it was already written
    // in full.
    int identity = identityMap.getKey(chapter);
    if (identity != -1) {
      parcel$$84.writeInt(identity);
      return;
    }
    parcel$$84.writeInt(identityMap.put(chapter));

    // Chapter$$0.next
    RefModel$$Parcelable.write(chapter.next, parcel$$84, i, identityMap);

    // Chapter$$0.number
    parcel$$84.writeDouble(chapter.number);

    // Chapter$$0.prev
    RefModel$$Parcelable.write(chapter.prev, parcel$$84, i, identityMap);

    // Chapter$$0.isSelected
    parcel$$84.writeInt(chapter.isSelected ? 1 : 0);

    // Chapter$$0.title
    parcel$$84.writeString(chapter.title);

    // Chapter$$0.content
    parcel$$84.writeString(chapter.content);
    Id$$Parcelable.write(chapter._id, parcel$$84, i, identityMap);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Chapter getParcel() {
    return chapter$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$83, int flags) {
    // Each top-level write starts a fresh identity map.
    write(chapter$$0, parcel$$83, flags, new IdentityCollection());
  }
}
