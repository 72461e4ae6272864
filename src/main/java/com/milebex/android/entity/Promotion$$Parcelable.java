/*
 * Writes a Promotion into an Android Parcel and rebuilds it, through a wrapper that can be passed
 * anywhere a Parcelable is expected. write and read share an IdentityCollection, so an instance
 * met twice in one parcel is written once and afterwards referred to by its integer key. The _id
 * field is handed to Id$$Parcelable with that same collection. Because a Parcel holds values by
 * position only, the field order in write must match read exactly.
 */
package com.milebex.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.milebex.android.entity.base.Id$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Promotion$$Parcelable
    implements Parcelable, ParcelWrapper<Promotion> {

  private Promotion promotion;

  public Promotion$$Parcelable(Promotion promotion$$1) {
    promotion = promotion$$1;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are set.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write starts a fresh identity collection, because keys only mean something
    // within one parcel.
    write(promotion, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(Promotion promotion$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    int id$$0 = identityMap$$0.getKey(promotion$$1);
    // Already written in this parcel, so only its key goes out, and read resolves it back to the
    // shared instance.
    if (id$$0 != -1) {
      parcel$$0.writeInt(id$$0);
    } else {
      // The key comes first so read can tell a new instance from a back-reference; the fields then
      // follow as cover, vendor, description, title, url, _id.
      parcel$$0.writeInt(identityMap$$0.put(promotion$$1));
      parcel$$0.writeString(promotion$$1.cover);
      parcel$$0.writeString(promotion$$1.vendor);
      parcel$$0.writeString(promotion$$1.description);
      parcel$$0.writeString(promotion$$1.title);
      parcel$$0.writeString(promotion$$1.url);
      Id$$Parcelable.write(promotion$$1._id, parcel$$0, flags, identityMap$$0);
    }
  }

  @Override
  public Promotion getParcel() {
    return promotion;
  }

  public static final Creator<Promotion$$Parcelable> CREATOR = new Creator<Promotion$$Parcelable>() {
    @Override
    public Promotion$$Parcelable createFromParcel(Parcel parcel$$0) {
      // A fresh collection here matches the fresh one that writeToParcel started with.
      return new Promotion$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public Promotion$$Parcelable[] newArray(int size) {
      return new Promotion$$Parcelable[size];
    }
  };

  public static Promotion read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
    Promotion promotion$$2;
    int id$$1 = parcel$$1.readInt();
    // A known key is a back-reference to an instance already read from this parcel.
    if (identityMap$$1.containsKey(id$$1)) {
      // A key still marked reserved belongs to an instance whose read has not finished, so it
      // cannot be handed out.
      if (identityMap$$1.isReserved(id$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      promotion$$2 = identityMap$$1.get(id$$1);
    } else {
      promotion$$2 = new Promotion();
      // The empty instance is registered under a reserved key before its fields are read, so
      // nested reads such as _id find it in the collection.
      int id$$2 = identityMap$$1.reserve();
      identityMap$$1.put(id$$2, promotion$$2);
      promotion$$2.cover = parcel$$1.readString();
      promotion$$2.vendor = parcel$$1.readString();
      promotion$$2.description = parcel$$1.readString();
      promotion$$2.title = parcel$$1.readString();
      promotion$$2.url = parcel$$1.readString();
      promotion$$2._id = Id$$Parcelable.read(parcel$$1, identityMap$$1);
      // Stored under the key read from the parcel, so later back-references to that key return
      // this same object.
      identityMap$$1.put(id$$1, promotion$$2);
    }
    return promotion$$2;
  }
}
