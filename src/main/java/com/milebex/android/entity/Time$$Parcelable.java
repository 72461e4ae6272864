/*
 * Wraps a Time so it can travel through an Android Parcel, writing and reading its single sec
 * field. write and read share an IdentityCollection that maps each instance to an int key, so an
 * instance met twice in one pass is written as its key only and read back as the same object.
 */
package com.milebex.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Time$$Parcelable implements Parcelable, ParcelWrapper<com.milebex.android.entity.Time> {

  private com.milebex.android.entity.Time time$$0;

  public Time$$Parcelable(com.milebex.android.entity.Time time$$2) {
    time$$0 = time$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(time$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.milebex.android.entity.Time time$$1, Parcel parcel$$0, int flags, IdentityCollection parcelObjectMap$$0) {
    // getKey gives -1 for an instance not yet recorded; any other value means it was already
    // written, so only that key is sent.
    int identity$$0 = parcelObjectMap$$0.getKey(time$$1);
    if (identity$$0 != -1) {
        parcel$$0.writeInt(identity$$0);
        return;
    }
    // Records the instance and writes its new key ahead of the data, because read expects the key
    // first.
    parcel$$0.writeInt(parcelObjectMap$$0.put(time$$1));
    parcel$$0.writeLong(time$$1.sec);
  }

  public static final Parcelable.Creator<com.milebex.android.entity.Time$$Parcelable> CREATOR = new Creator<com.milebex.android.entity.Time$$Parcelable>() {
        @Override
        public com.milebex.android.entity.Time$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new com.milebex.android.entity.Time$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public Time$$Parcelable[] newArray(int size) {
            return new Time$$Parcelable[size];
        }
    };

  public static com.milebex.android.entity.Time read(Parcel parcel$$4, IdentityCollection parcelObjectMap$$2) {
      com.milebex.android.entity.Time time$$3;
      int identity$$2 = parcel$$4.readInt();
    if (parcelObjectMap$$2.containsKey(identity$$2)) {
        // A reserved key means the instance is still being built, so a reference back to it cannot
        // be resolved.
        if (parcelObjectMap$$2.isReserved(identity$$2))
          throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot " +
        "continue.  This error is most likely due to using @ParcelConstructor or " +
        "@ParcelFactory.");
        return parcelObjectMap$$2.get(identity$$2);
    }
      // Reserves a slot and stores the new instance there before reading its fields, then also
      // stores it under the key read from the parcel so later references to that key return this
      // same object.
      int identity$$1 = parcelObjectMap$$2.reserve();
      time$$3 = new com.milebex.android.entity.Time();
      parcelObjectMap$$2.put(identity$$1, time$$3);
      time$$3.sec = parcel$$4.readLong();
        parcelObjectMap$$2.put(identity$$2, time$$3);
    return time$$3;
  }

  @Override
  public com.milebex.android.entity.Time getParcel() {
    return time$$0;
  }

}
