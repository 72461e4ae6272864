/*
 * Writes a Section into a Parcel and rebuilds it through a Parcelable wrapper. A shared
 * IdentityCollection makes a Section that appears twice in one parcel be written once and read
 * back as one object. Fields go in the order more, hasMore, title, type, then _id through
 * Id$$Parcelable, and read takes them in that same order.
 */
package com.milebex.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.milebex.android.entity.base.Id$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Section$$Parcelable
    implements Parcelable, ParcelWrapper<Section> {

  private Section section;

  public Section$$Parcelable(Section section$$1) {
    section = section$$1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh identity collection for each top-level write, since keys only hold within one
    // parcel.
    write(section, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Section section$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    int id$$0 = identityMap$$0.getKey(section$$1);
    // A repeat instance is written as its key alone.
    if (id$$0 != -1) {
      parcel$$0.writeInt(id$$0);
    } else {
      // The key leads so read can tell a new instance from a back-reference.
      parcel$$0.writeInt(identityMap$$0.put(section$$1));
      parcel$$0.writeString(section$$1.more);
      // hasMore travels as an int, 1 for true and 0 for false.
      parcel$$0.writeInt(section$$1.hasMore ? 1 : 0);
      parcel$$0.writeString(section$$1.title);
      parcel$$0.writeInt(section$$1.type);
      Id$$Parcelable.write(section$$1._id, parcel$$0, flags, identityMap$$0);
    }
  }

  @Override
  public Section getParcel() {
    return section;
  }

  public static final Creator<Section$$Parcelable> CREATOR = new Creator<Section$$Parcelable>() {
    @Override
    public Section$$Parcelable createFromParcel(Parcel parcel$$0) {
      // A fresh collection, matching the one writeToParcel started with.
      return new Section$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public Section$$Parcelable[] newArray(int size) {
      return new Section$$Parcelable[size];
    }
  };

  public static Section read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    Section section$$2;
    int id$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(id$$1)) {
      // A key still reserved belongs to a Section whose read has not finished, so reading stops.
      if (identityMap$$1.isReserved(id$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      section$$2 = identityMap$$1.get(id$$1);
    } else {
      section$$2 = new Section();
      // Registered under a reserved key before its fields are read, so the nested _id read can see
      // it.
      int id$$2 = identityMap$$1.reserve();
      identityMap$$1.put(id$$2, section$$2);
      section$$2.more = parcel$$1.readString();
      // Only 1 reads back as true; any other int gives false.
      section$$2.hasMore = parcel$$1.readInt() == 1;
      section$$2.title = parcel$$1.readString();
      section$$2.type = parcel$$1.readInt();
      section$$2._id = Id$$Parcelable.read(parcel$$1, identityMap$$1);
      // Stored under the parcel's key so later references to it resolve to this object.
      identityMap$$1.put(id$$1, section$$2);
    }
    return section$$2;
  }
}
