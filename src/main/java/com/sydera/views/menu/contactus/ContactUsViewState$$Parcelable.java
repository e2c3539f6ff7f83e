/*
 * Lets ContactUsViewState travel through Android parcels using Parceler's identity scheme. write
 * records only an identity key, and read turns that key back into an instance, reusing one already
 * rebuilt for the same key. The state has no fields, so nothing else is written or read. CREATOR
 * wraps read's result for the Parcelable machinery.
 */
package com.sydera.views.menu.contactus;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContactUsViewState$$Parcelable
    implements Parcelable, ParcelWrapper<ContactUsViewState>
{

    private ContactUsViewState contactUsViewState;
    public static final Parcelable.Creator<ContactUsViewState$$Parcelable> CREATOR = new Parcelable.Creator<ContactUsViewState$$Parcelable>() {


        @Override
        public ContactUsViewState$$Parcelable createFromParcel(Parcel parcel) {
            return new ContactUsViewState$$Parcelable(ContactUsViewState$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ContactUsViewState$$Parcelable[] newArray(int size) {
            return new ContactUsViewState$$Parcelable[size] ;
        }

    }
    ;

    public ContactUsViewState$$Parcelable(ContactUsViewState contactUsViewState) {
        this.contactUsViewState = contactUsViewState;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(contactUsViewState, parcel, flags, new IdentityCollection());
    }

    public static void write(ContactUsViewState contactUsViewState, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // An instance written twice with one IdentityCollection gets the same key both times, say
        // k and then k again, so reading back yields one shared object.
        int identity = identityCollection .getKey(contactUsViewState);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityCollection .put(contactUsViewState));
        }
    }

    @Override
    public ContactUsViewState getParcel() {
        return contactUsViewState;
    }

    public static ContactUsViewState read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        ContactUsViewState result = null;
        if (identityCollection .containsKey(identity)) {
            // A reserved key means a read of this instance is still in progress, which signals a
            // reference loop, so reading stops with an exception.
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = ((ContactUsViewState) identityCollection .get(identity));
        } else {
            // Reserving a slot before construction marks the instance as in progress; the new
            // state is then stored under that slot and under the parcel's key, so later references
            // to that key resolve to it.
            int key = identityCollection .reserve();
            ContactUsViewState state = new ContactUsViewState();
            identityCollection .put(key, state);
            identityCollection .put(identity, state);
            result = state;
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
