/*
 * Parceler wrapper that stores a Progresses in an Android Parcel and rebuilds it. It goes through
 * the realmGet$ and realmSet$ accessors rather than the fields, in the order pageIndex,
 * chapter_title, book_id, chapter_id, chars. An identity int comes first, so an instance repeated
 * within one pass is written once and restored as the same object.
 */
package com.milebex.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Progresses$$Parcelable implements Parcelable, ParcelWrapper<Progresses> {
  private Progresses progresses;

  public static final Parcelable.Creator<Progresses$$Parcelable> CREATOR = new Parcelable.Creator<Progresses$$Parcelable>() {
    @Override
    public Progresses$$Parcelable createFromParcel(Parcel parcel) {
      return new Progresses$$Parcelable(Progresses$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Progresses$$Parcelable[] newArray(int size) {
      return new Progresses$$Parcelable[size];
    }
  };

  public Progresses$$Parcelable(Progresses wrapped) {
    progresses = wrapped;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(progresses, parcel, flags, new IdentityCollection());
  }

  public static void write(Progresses source, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(source);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(source));
      // Ints and strings go straight into the Parcel. writeString accepts null, so a null book_id
      // reads back as null.
      parcel.writeInt(source.realmGet$pageIndex());
      parcel.writeString(source.realmGet$chapter_title());
      parcel.writeString(source.realmGet$book_id());
      parcel.writeString(source.realmGet$chapter_id());
      parcel.writeInt(source.realmGet$chars());
    }
  }

  public static Progresses read(Parcel parcel, IdentityCollection identityMap) {
    Progresses result;
    int identity = parcel.readInt();
    // A known id returns the instance already built in this pass instead of reading fields that
    // were never written for it.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return identityMap.get(identity);
      }
    } else {
      int key = identityMap.reserve();
      // The no-arg constructor fills in default values first, and the reads below overwrite each
      // of them.
      result = new Progresses();
      identityMap.put(key, result);
      // These reads must follow the write order exactly. Swapping two string reads would silently
      // put a chapter title into book_id.
      result.realmSet$pageIndex(parcel.readInt());
      result.realmSet$chapter_title(parcel.readString());
      result.realmSet$book_id(parcel.readString());
      result.realmSet$chapter_id(parcel.readString());
      result.realmSet$chars(parcel.readInt());
      // Stores the object under the stream's id so later references in this pass find it.
      identityMap.put(identity, result);
      return result;
    }
  }

  @Override
  public Progresses getParcel() {
    return progresses;
  }
}
