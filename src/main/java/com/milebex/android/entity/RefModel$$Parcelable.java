/*
 * Writes a RefModel into a Parcel and rebuilds it through a Parcelable wrapper. write sends the
 * instance's key, then title, then _id through Id$$Parcelable, and read takes them in that same
 * order. A shared IdentityCollection lets an instance seen twice in one parcel be written once and
 * read back as a single object.
 */
package com.milebex.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.milebex.android.entity.base.Id$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RefModel$$Parcelable
    implements Parcelable, ParcelWrapper<RefModel> {

  private RefModel refModel;

  public RefModel$$Parcelable(RefModel refModel$$1) {
    refModel = refModel$$1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A fresh identity collection per top-level write, since keys only hold within one parcel.
    write(refModel, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(RefModel refModel$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    int id$$0 = identityMap$$0.getKey(refModel$$1);
    // Seen before in this write, so only its key is written.
    if (id$$0 != -1) {
      parcel$$0.writeInt(id$$0);
    } else {
      // Writing the key first lets read tell a new instance from a back-reference.
      parcel$$0.writeInt(identityMap$$0.put(refModel$$1));
      parcel$$0.writeString(refModel$$1.title);
      Id$$Parcelable.write(refModel$$1._id, parcel$$0, flags, identityMap$$0);
    }
  }

  @Override
  public RefModel getParcel() {
    return refModel;
  }

  public static final Creator<RefModel$$Parcelable> CREATOR = new Creator<RefModel$$Parcelable>() {
    @Override
    public RefModel$$Parcelable createFromParcel(Parcel parcel$$0) {
      // Uses a fresh collection, matching the one writeToParcel started with.
      return new RefModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public RefModel$$Parcelable[] newArray(int size) {
      return new RefModel$$Parcelable[size];
    }
  };

  public static RefModel read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    RefModel refModel$$2;
    int id$$1 = parcel$$1.readInt();
    // A known key resolves to the instance already read under it.
    if (identityMap$$1.containsKey(id$$1)) {
      // A still-reserved key means that instance is only partly read, so reading stops with an
      // exception.
      if (identityMap$$1.isReserved(id$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      refModel$$2 = identityMap$$1.get(id$$1);
    } else {
      refModel$$2 = new RefModel();
      // Registered under a reserved key before its fields are read, so the nested _id read sees
      // it.
      int id$$2 = identityMap$$1.reserve();
      identityMap$$1.put(id$$2, refModel$$2);
      refModel$$2.title = parcel$$1.readString();
      refModel$$2._id = Id$$Parcelable.read(parcel$$1, identityMap$$1);
      // Stored under the parcel's key so later references to that key resolve to this object.
      identityMap$$1.put(id$$1, refModel$$2);
    }
    return refModel$$2;
  }
}
