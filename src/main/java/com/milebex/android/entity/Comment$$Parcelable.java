/*
 * Wraps a Comment for Android Parcels. write puts the comment's identity number, then title,
 * content and _id; read takes them in the same order. A comment already in the identity map is
 * written as its number only and read back as the same instance.
 */
package com.milebex.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.milebex.android.entity.base.Id$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Comment$$Parcelable
    implements Parcelable, ParcelWrapper<Comment> {
  /**
   * Reads each parcel with a fresh identity map.
   */
  public static final Parcelable.Creator<Comment$$Parcelable> CREATOR = new Parcelable.Creator<Comment$$Parcelable>() {

    @Override
    public Comment$$Parcelable createFromParcel(Parcel parcel) {
      return new Comment$$Parcelable(Comment$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Comment$$Parcelable[] newArray(int size) {
      return new Comment$$Parcelable[size];
    }
  };
  private Comment comment$$0;

  public Comment$$Parcelable(Comment comment$$2) {
    comment$$0 = comment$$2;
  }

  public static Comment read(Parcel parcel$$87, IdentityCollection identityMap) {
    // A known identity returns the stored comment; one that is only reserved is still being built,
    // and reading stops.
    int identity = parcel$$87.readInt();
    // Already seen instances are resolved through the identity map
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    }
    // The comment is registered under a reservation before its _id is read, then under its
    // identity at the end.
    int reservation = identityMap.reserve();
    Comment comment = new Comment();
    identityMap.put(reservation, comment);

    // Comment$$0.title
    comment.title = parcel$$87.readString();
    // Comment$$0.content
    comment.content = parcel$$87.readString();
    comment._id = Id$$Parcelable.read(parcel$$87, identityMap);
    identityMap.put(identity, comment);
    return comment;
  }

  public static void write(Comment comment, Parcel parcel$$89, int i, IdentityCollection identityMap) {
    // -1 means the comment has not been written yet.
    int identity = identityMap.getKey(comment);
    if (identity != -1) {
      parcel$$89.writeInt(identity);
      return;
    }
    // The identity from put is the header that read checks first.
    parcel$$89.writeInt(identityMap.put(comment));

    // Comment$$0.title
    parcel$$89.writeString(comment.title);

    // Comment$$0.content
    parcel$$89.writeString(comment.content);
    // _id must stay last on both sides to keep the order aligned.
    Id$$Parcelable.write(comment._id, parcel$$89, i, identityMap);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Comment getParcel() {
    return comment$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$88, int flags) {
    // Each top-level write gets its own identity map.
    write(comment$$0, parcel$$88, flags, new IdentityCollection());
  }
}
