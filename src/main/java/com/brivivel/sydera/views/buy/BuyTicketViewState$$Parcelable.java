/*
 * Parcels a BuyTicketViewState by writing only an integer identity, since the state class declares
 * no fields to save. Writing and reading share an IdentityCollection, so the same instance written
 * twice in one pass is restored as one object.
 */
package com.brivivel.sydera.views.buy;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class BuyTicketViewState$$Parcelable implements Parcelable, ParcelWrapper {
    public static final Parcelable.Creator<BuyTicketViewState$$Parcelable> CREATOR = new Parcelable.Creator<BuyTicketViewState$$Parcelable>() {
        @Override
        public BuyTicketViewState$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh identity collection per parcel means sharing is only tracked within one
            // read.
            return new BuyTicketViewState$$Parcelable(BuyTicketViewState$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BuyTicketViewState$$Parcelable[] newArray(int size) {
            return new BuyTicketViewState$$Parcelable[size];
        }
    };
    private BuyTicketViewState buyTicketViewState;

    @Override
    public BuyTicketViewState getParcel() {
        return this.buyTicketViewState;
    }

    public BuyTicketViewState$$Parcelable(BuyTicketViewState buyTicketViewState) {
        this.buyTicketViewState = buyTicketViewState;
    }

    // Instances already seen in this parcel are tracked by id so shared references are restored once.
    public static BuyTicketViewState read(Parcel parcel, IdentityCollection identities) {
        int readInt = parcel.readInt();
        if (!identities.containsKey(readInt)) {
            // An unseen id gets a new empty state, stored under both the reserved id and the id
            // read, so later reads of that id return the same object.
            int reservedId = identities.reserve();
            BuyTicketViewState buyTicketViewState = new BuyTicketViewState();
            identities.put(reservedId, buyTicketViewState);
            identities.put(readInt, buyTicketViewState);
            return buyTicketViewState;
        } else if (identities.isReserved(readInt)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            BuyTicketViewState buyTicketViewState = (BuyTicketViewState) identities.get(readInt);
            return buyTicketViewState;
        }
    }

    public static void write(BuyTicketViewState buyTicketViewState, Parcel parcel, int flags, IdentityCollection identities) {
        // getKey returns -1 for an instance not yet recorded; then put assigns a new id, which is
        // written. Writing the same instance again writes that same id.
        int existingId = identities.getKey(buyTicketViewState);
        if (existingId != -1) {
            parcel.writeInt(existingId);
        } else {
            parcel.writeInt(identities.put(buyTicketViewState));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per call means references are only matched within this one write.
        write(this.buyTicketViewState, parcel, flags, new IdentityCollection());
    }
}
