/*
 * Parceler wrapper that writes a Mirror into an Android Parcel and reads it back. Fields go in a
 * fixed order: identity, template, current flag, progress, book_id, _id. The static write and read
 * share an IdentityCollection for each pass, so an object already seen is stored as its id and
 * restored as the same instance.
 */
package com.milebex.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.milebex.android.entity.base.Id$$Parcelable;
import com.milebex.android.entity.base.Template;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Mirror$$Parcelable implements Parcelable, ParcelWrapper<Mirror> {
  private Mirror mirror;

  public static final Parcelable.Creator<Mirror$$Parcelable> CREATOR = new Parcelable.Creator<Mirror$$Parcelable>() {
    @Override
    public Mirror$$Parcelable createFromParcel(Parcel parcel) {
      return new Mirror$$Parcelable(Mirror$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Mirror$$Parcelable[] newArray(int size) {
      return new Mirror$$Parcelable[size];
    }
  };

  public Mirror$$Parcelable(Mirror mirror) {
    this.mirror = mirror;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(mirror, parcel, flags, new IdentityCollection());
  }

  public static void write(Mirror source, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(source);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(source));
      // template goes through the platform's own Parcelable mechanism, outside the identity map,
      // so it is written in full each time it appears.
      parcel.writeParcelable(source.template, flags);
      // The boolean travels as an int, 1 for true and 0 for false. read treats only 1 as true.
      parcel.writeInt(source.current ? 1 : 0);
      // progress uses the same identity map, so one Progresses shared by several Mirrors in a pass
      // is written once.
      Progresses$$Parcelable.write(source.progress, parcel, flags, identityMap);
      parcel.writeString(source.book_id);
      Id$$Parcelable.write(source._id, parcel, flags, identityMap);
    }
  }

  public static Mirror read(Parcel parcel, IdentityCollection identityMap) {
    Mirror result;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return identityMap.get(identity);
      }
    } else {
      // The new Mirror is registered before any nested read, so nested objects that refer back to
      // it get this instance.
      int key = identityMap.reserve();
      result = new Mirror();
      identityMap.put(key, result);
      // The wrapper's class loader is used to resolve the class that writeParcelable recorded for
      // template. A null template reads back as null.
      result.template = (Template) parcel.readParcelable(Mirror$$Parcelable.class.getClassLoader());
      result.current = parcel.readInt() == 1;
      result.progress = Progresses$$Parcelable.read(parcel, identityMap);
      result.book_id = parcel.readString();
      result._id = Id$$Parcelable.read(parcel, identityMap);
      // Stores the object under the stream's id so later references in this pass resolve to it.
      identityMap.put(identity, result);
      return result;
    }
  }

  @Override
  public Mirror getParcel() {
    return mirror;
  }
}
