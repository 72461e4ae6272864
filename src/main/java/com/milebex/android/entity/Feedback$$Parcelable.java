/*
 * Parceler wrapper that flattens a Feedback into an Android Parcel and rebuilds it. write and read
 * must handle the fields in the same order: an identity int, chapter, the reply count and each
 * reply, created, _id, then content. A shared IdentityCollection for each pass gives every object
 * an id. An object met again is written as its id alone and read back as the same instance, so
 * shared replies stay shared.
 */
package com.milebex.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.milebex.android.entity.base.Id$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Feedback$$Parcelable implements Parcelable, ParcelWrapper<Feedback> {
  private Feedback feedback;

  public static final Parcelable.Creator<Feedback$$Parcelable> CREATOR = new Parcelable.Creator<Feedback$$Parcelable>() {
    @Override
    public Feedback$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts its own identity map, matching the fresh map that writeToParcel
      // uses.
      return new Feedback$$Parcelable(Feedback$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Feedback$$Parcelable[] newArray(int size) {
      return new Feedback$$Parcelable[size];
    }
  };

  public Feedback$$Parcelable(com.milebex.android.entity.Feedback wrapped) {
    feedback = wrapped;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written into the Parcel, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(feedback, parcel, flags, new IdentityCollection());
  }

  public static void write(com.milebex.android.entity.Feedback source, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an object not yet written in this pass.
    int identity = identityMap.getKey(source);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put records the object and returns its new id. That id is written first so read can
      // register the instance under the same number.
      parcel.writeInt(identityMap.put(source));
      Chapter$$Parcelable.write(source.chapter, parcel, flags, identityMap);
      // -1 marks a null list, distinct from 0 for an empty one. read turns any negative count back
      // into null.
      if (source.replies == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(source.replies.size());
        for (com.milebex.android.entity.Feedback reply : source.replies) {
          // Recurses with the same map, so a reply already written earlier in the tree is written
          // as its id alone.
          Feedback$$Parcelable.write(reply, parcel, flags, identityMap);
        }
      }
      Time$$Parcelable.write(source.created, parcel, flags, identityMap);
      Id$$Parcelable.write(source._id, parcel, flags, identityMap);
      parcel.writeString(source.content);
    }
  }

  public static com.milebex.android.entity.Feedback read(Parcel parcel, IdentityCollection identityMap) {
    com.milebex.android.entity.Feedback result;
    int identity = parcel.readInt();
    // A known id means this instance was already read in this pass, so it is returned instead of
    // reading its fields again.
    if (identityMap.containsKey(identity)) {
      // A still-reserved id belongs to an object whose construction has not finished. Parceler
      // throws here rather than return an incomplete placeholder.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return identityMap.get(identity);
      }
    } else {
      // The empty Feedback is registered before its fields are read, so a nested reply that refers
      // back to it resolves to this same object.
      int key = identityMap.reserve();
      result = new com.milebex.android.entity.Feedback();
      identityMap.put(key, result);
      result.chapter = Chapter$$Parcelable.read(parcel, identityMap);
      int repliesSize = parcel.readInt();
      List<com.milebex.android.entity.Feedback> replies;
      if (repliesSize < 0) {
        replies = null;
      } else {
        // Presized to the count that was written. A count of 3, for example, reads exactly three
        // nested Feedback records.
        replies = new ArrayList<com.milebex.android.entity.Feedback>(repliesSize);
        for (int repliesIndex = 0; repliesIndex < repliesSize; repliesIndex++) {
          com.milebex.android.entity.Feedback reply = Feedback$$Parcelable.read(parcel, identityMap);
          replies.add(reply);
        }
      }
      result.replies = replies;
      result.created = Time$$Parcelable.read(parcel, identityMap);
      result._id = Id$$Parcelable.read(parcel, identityMap);
      result.content = parcel.readString();
      // Also stores the object under the id read from the stream, so later references that use
      // that number find it.
      identityMap.put(identity, result);
      return result;
    }
  }

  @Override
  public com.milebex.android.entity.Feedback getParcel() {
    return feedback;
  }
}
