/*
 * Wraps a Book so it can travel in a Parcel. Parceler's IdentityCollection makes a Book that
 * appears twice in one parcel get written once and read back as the same object. writeToParcel and
 * CREATOR each start a fresh identity map and call the static write and read. Id$$Parcelable and
 * Progresses$$Parcelable share that map for their part of the object tree, and the two lists go
 * through StringListParcelConverter and RankListParcelConverter.
 */
package com.milebex.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.milebex.android.entity.base.Id$$Parcelable;
import com.milebex.android.utils.parcel.RankListParcelConverter;
import com.milebex.android.utils.parcel.StringListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Book$$Parcelable implements Parcelable, ParcelWrapper<Book> {
  private Book book;

  public static final Parcelable.Creator<Book$$Parcelable> CREATOR = new Parcelable.Creator<Book$$Parcelable>() {
    @Override
    public Book$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts with an empty identity map, just as writeToParcel does.
      return new Book$$Parcelable(Book$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Book$$Parcelable[] newArray(int size) {
      return new Book$$Parcelable[size];
    }
  };

  public Book$$Parcelable(Book wrapped) {
    book = wrapped;
  }

  @Override
  public int describeContents() {
    // Nothing special such as a file descriptor is written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(book, parcel, flags, new IdentityCollection());
  }

  /**
   * Field order is id, _id, title, author, cover, description, mirror_id, finish, categories,
   * ranks, timestamp, progresses, and read must follow it exactly.
   */
  public static void write(Book source, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an object not yet written. An object already written is sent as its
    // identity number alone, which read turns back into the same instance.
    int identity = identityMap.getKey(source);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the next identity, which is written before the fields so that read can
      // recognise later references to this Book.
      parcel.writeInt(identityMap.put(source));
      parcel.writeString(source.realmGet$id());
      Id$$Parcelable.write(source.realmGet$_id(), parcel, flags, identityMap);
      parcel.writeString(source.realmGet$title());
      parcel.writeString(source.realmGet$author());
      parcel.writeString(source.realmGet$cover());
      parcel.writeString(source.realmGet$description());
      parcel.writeString(source.realmGet$mirror_id());
      parcel.writeInt(source.realmGet$finish());
      new StringListParcelConverter().toParcel(source.realmGet$categories(), parcel);
      new RankListParcelConverter().toParcel(source.realmGet$ranks(), parcel);
      parcel.writeLong(source.realmGet$timestamp());
      Progresses$$Parcelable.write(source.realmGet$progresses(), parcel, flags, identityMap);
    }
  }

  public static Book read(Parcel parcel, IdentityCollection identityMap) {
    Book result;
    // The first int is always an identity: either one already read, or a new one whose fields
    // follow.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key marks an object that is still being built higher up the call stack, and
      // read refuses to return it.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return identityMap.get(identity);
      }
    } else {
      // The key is reserved and the empty Book registered before any field is read, so a nested
      // reference to this identity finds it.
      int key = identityMap.reserve();
      result = new Book();
      identityMap.put(key, result);
      // Fields are read in exactly the order write wrote them; changing one side without the other
      // shifts every later field.
      result.realmSet$id(parcel.readString());
      result.realmSet$_id(Id$$Parcelable.read(parcel, identityMap));
      result.realmSet$title(parcel.readString());
      result.realmSet$author(parcel.readString());
      result.realmSet$cover(parcel.readString());
      result.realmSet$description(parcel.readString());
      result.realmSet$mirror_id(parcel.readString());
      result.realmSet$finish(parcel.readInt());
      result.realmSet$categories(new StringListParcelConverter().fromParcel(parcel));
      result.realmSet$ranks(new RankListParcelConverter().fromParcel(parcel));
      result.realmSet$timestamp(parcel.readLong());
      result.realmSet$progresses(Progresses$$Parcelable.read(parcel, identityMap));
      // The Book is also stored under the identity number read from the parcel, so later
      // references that use that number find this instance.
      identityMap.put(identity, result);
      return result;
    }
  }

  @Override
  public Book getParcel() {
    return book;
  }
}
