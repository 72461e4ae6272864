/*
 * Wraps a Category so Android can pass it in a Parcel, with static read and write methods that
 * also serve other wrappers. Each object is written as an identity number followed by its fields:
 * books as a count and elements, then name, then _id. An object the identity map has already seen
 * is written as its number only, so shared references come back as one instance. read must consume
 * values in exactly the order write produces them.
 */
package com.milebex.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.milebex.android.entity.base.Id$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Category$$Parcelable
    implements Parcelable, ParcelWrapper<Category> {
  /**
   * Each parcel is read with a fresh identity map, so instances are shared only within that one
   * parcel.
   */
  public static final Parcelable.Creator<Category$$Parcelable> CREATOR = new Parcelable.Creator<Category$$Parcelable>() {

    @Override
    public Category$$Parcelable createFromParcel(Parcel parcel) {
      return new Category$$Parcelable(Category$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Category$$Parcelable[] newArray(int size) {
      return new Category$$Parcelable[size];
    }
  };
  private Category category$$0;

  public Category$$Parcelable(Category category$$2) {
    category$$0 = category$$2;
  }

  /**
   * The first int is the identity; a known identity returns the stored instance, but one still
   * only reserved belongs to an object that is still being built, so reading stops with an
   * exception.
   */
  public static Category read(Parcel parcel$$78, IdentityCollection identityMap) {
    int identity = parcel$$78.readInt();
    // Already seen instances are resolved through the identity map
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    }
    // The new instance is registered under a reservation before its fields are read, then stored
    // under its real identity once it is complete.
    int reservation = identityMap.reserve();
    Category category = new Category();
    identityMap.put(reservation, category);

    // Category$$0.books
    int booksSize = parcel$$78.readInt();
    ArrayList<Book> list$$0;
    // A negative count stands for the -1 that write emits for a null list.
    if (booksSize < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<Book>(booksSize);
      for (int booksIndex = 0; booksIndex < booksSize; booksIndex++) {
        list$$0.add(Book$$Parcelable.read(parcel$$78, identityMap));
      }
    }
    category.books = list$$0;
    // Category$$0.name
    category.name = parcel$$78.readString();
    category._id = Id$$Parcelable.read(parcel$$78, identityMap);
    identityMap.put(identity, category);
    return category;
  }

  public static void write(Category category, Parcel parcel$$80, int i, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet written; any other value means only that number is
    // written.
    int identity = identityMap.getKey(category);
    if (identity != -1) {
      parcel$$80.writeInt(identity);
      return;
    }
    // put assigns this object's new identity, which becomes its header in the parcel.
    parcel$$80.writeInt(identityMap.put(category));

    // Category$$0.books
    if (category.books == null) {
      parcel$$80.writeInt(-1);
    } else {
      parcel$$80.writeInt(category.books.size());
      for (Book book$$0 : category.books) { Book$$Parcelable.write(book$$0, parcel$$80, i, identityMap);}
    }

    // Category$$0.name
    parcel$$80.writeString(category.name);
    Id$$Parcelable.write(category._id, parcel$$80, i, identityMap);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Category getParcel() {
    return category$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$79, int flags) {
    // Uses a new identity map for each write, matching the fresh map that CREATOR uses when
    // reading.
    write(category$$0, parcel$$79, flags, new IdentityCollection());
  }
}
