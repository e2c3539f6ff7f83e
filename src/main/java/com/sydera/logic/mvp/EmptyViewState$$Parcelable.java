/*
 * Lets an EmptyViewState be written to and read from an Android Parcel under Parceler's
 * ParcelWrapper contract. The state has no fields, so the parcel holds a single int per instance,
 * chosen with an IdentityCollection shared across one write or one read. writeToParcel and CREATOR
 * each start with a fresh collection. CREATOR wraps the EmptyViewState that readState returns.
 */
package com.sydera.logic.mvp;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EmptyViewState$$Parcelable implements Parcelable, ParcelWrapper<EmptyViewState> {
    public static final Parcelable.Creator<EmptyViewState$$Parcelable> CREATOR = new Parcelable.Creator<EmptyViewState$$Parcelable>() {
        @Override
        public EmptyViewState$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per call keeps each read's entries separate from every
            // other read.
            return new EmptyViewState$$Parcelable(EmptyViewState$$Parcelable.readState(parcel, new IdentityCollection()));
        }

        @Override
        public EmptyViewState$$Parcelable[] newArray(int size) {
            return new EmptyViewState$$Parcelable[size];
        }
    };
    private EmptyViewState state;

    public EmptyViewState$$Parcelable(EmptyViewState stateObject) {
        state = stateObject;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeState(state, parcel, flags, new IdentityCollection());
    }

    public static void writeState(EmptyViewState stateObject, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // Either branch writes exactly one int, so readState reads back exactly one int for this
        // object; the branch only picks whether the value comes from b or from a.
        int identity = identityCollection.b(stateObject);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.a(stateObject));
        }
    }

    @Override
    public EmptyViewState getParcel() {
        return state;
    }

    public static EmptyViewState readState(Parcel parcel, IdentityCollection identityCollection) {
        int counter = parcel.readInt();
        // When a(counter) holds, the object comes from c(counter), unless b(counter) also holds,
        // in which case reading stops with ParcelerRuntimeException.
        if (identityCollection.a(counter)) {
            if (identityCollection.b(counter)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EmptyViewState) identityCollection.c(counter);
        } else {
            // Otherwise a new EmptyViewState is built and passed to the collection twice: once
            // under the new id and once under the value read from the parcel.
            int id = identityCollection.a();
            EmptyViewState stateObject = new EmptyViewState();
            identityCollection.a(id, stateObject);
            identityCollection.a(counter, stateObject);
            return stateObject;
        }
    }

    @Override
    public int describeContents() {
        // Nothing written needs special handling such as file descriptors, so the content flags
        // are 0.
        return 0;
    }

}
