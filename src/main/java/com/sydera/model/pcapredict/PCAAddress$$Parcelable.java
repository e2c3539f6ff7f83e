/*
 * Moves a PCAAddress through an Android Parcel by writing, then reading, its six string fields in
 * one fixed order. writeAddress and readAddress each work against an IdentityCollection. On
 * writing, an address already seen is sent only as its integer key. On reading, that key returns
 * the instance already built. The platform calls CREATOR to rebuild the wrapper, and each write or
 * read starts with a fresh collection.
 */
package com.sydera.model.pcapredict;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for {@link PCAAddress}.
 */
public class PCAAddress$$Parcelable implements Parcelable, ParcelWrapper<PCAAddress> {
  private PCAAddress address;

  public PCAAddress$$Parcelable(PCAAddress address) {
    this.address = address;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    writeAddress(address, parcel, flags, new IdentityCollection());
  }

  public static void writeAddress(PCAAddress address, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this address has not yet been written into this parcel, so its fields follow the
    // new key.
    int identity = identityMap.getKey(address);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityMap.put(address);
      parcel.writeInt(identity);
      // readAddress must read in exactly this order (town, postCode, id, text, line2, line1), or
      // the fields land in the wrong places.
      parcel.writeString(address.town);
      parcel.writeString(address.postCode);
      parcel.writeString(address.id);
      parcel.writeString(address.text);
      parcel.writeString(address.line2);
      parcel.writeString(address.line1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PCAAddress getParcel() {
    return address;
  }

  public static final Parcelable.Creator<PCAAddress$$Parcelable> CREATOR = new Creator<PCAAddress$$Parcelable>() {
    @Override
    public PCAAddress$$Parcelable[] newArray(int size) {
      return new PCAAddress$$Parcelable[size];
    }

    @Override
    public PCAAddress$$Parcelable createFromParcel(Parcel parcel) {
      return new PCAAddress$$Parcelable(readAddress(parcel, new IdentityCollection()));
    }
  };

  public static PCAAddress readAddress(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    PCAAddress address;
    // The key is already known: either the address is still being built, which means a loop, or it
    // is complete and is returned as is.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PCAAddress) identityMap.get(identity);
    }
    // A slot is reserved before any field is read, so a key that points back to this slot while it
    // is still being built is caught as a loop.
    int reservation = identityMap.reserve();
    address = new PCAAddress();
    identityMap.put(reservation, address);
    address.town = parcel.readString();
    address.postCode = parcel.readString();
    address.id = parcel.readString();
    address.text = parcel.readString();
    address.line2 = parcel.readString();
    address.line1 = parcel.readString();
    // The address is also stored under the key the writer sent, so later copies of that key
    // resolve to this same instance.
    identityMap.put(identity, address);
    return address;
  }
}
