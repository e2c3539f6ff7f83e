/*
 * Wraps an ItineraryLeg.TransportMode so it can travel through an Android Parcel using Parceler's
 * identity scheme. Writing emits an integer identity from an IdentityCollection and, only the
 * first time that value is recorded, its enum name. Reading follows the same order: an unseen
 * identity is resolved by name through Enum.valueOf and stored, while a seen one comes back from
 * the collection. CREATOR and writeToParcel each start a fresh collection, while the static
 * methods take one from the caller so identities can be shared across a larger object graph.
 */
package com.sydera.model.itinerary;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ItineraryLeg$TransportMode$$Parcelable implements Parcelable, ParcelWrapper<ItineraryLeg.TransportMode> {
    private ItineraryLeg.TransportMode transportMode;

    public static final Creator<ItineraryLeg$TransportMode$$Parcelable> CREATOR = new Creator<ItineraryLeg$TransportMode$$Parcelable>() {
        @Override
        public ItineraryLeg$TransportMode$$Parcelable createFromParcel(Parcel parcel) {
            return new ItineraryLeg$TransportMode$$Parcelable(ItineraryLeg$TransportMode$$Parcelable.readTransportModeFromParcel(parcel, new IdentityCollection()));
        }
        @Override
        public ItineraryLeg$TransportMode$$Parcelable[] newArray(int i) {
            return new ItineraryLeg$TransportMode$$Parcelable[i];
        }
    };

    public ItineraryLeg$TransportMode$$Parcelable(ItineraryLeg.TransportMode transportMode) {
        this.transportMode = transportMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeTransportModeToParcel(transportMode, parcel, flags, new IdentityCollection());
    }

    public static void writeTransportModeToParcel(ItineraryLeg.TransportMode transportMode, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for a value not yet recorded; a repeat writes only its identity, so the
        // reader must already hold it.
        int identity = identityCollection.getKey(transportMode);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The identity goes out ahead of the name, matching the read order; a null mode is
            // written as a null string and read back as null.
            parcel.writeInt(identityCollection.put(transportMode));
            parcel.writeString(transportMode == null ? null : transportMode.name());
        }
    }

    @Override
    public ItineraryLeg.TransportMode getParcel() {
        return transportMode;
    }

    public static ItineraryLeg.TransportMode readTransportModeFromParcel(Parcel parcel, IdentityCollection identityCollection) {
        ItineraryLeg.TransportMode result;
        int identity = parcel.readInt();
        if (!identityCollection.containsKey(identity)) {
            String name = parcel.readString();
            // valueOf throws IllegalArgumentException if the name matches no constant, for example
            // when writer and reader have different enum constants.
            ItineraryLeg.TransportMode readMode = name == null ? null : (ItineraryLeg.TransportMode) Enum.valueOf(ItineraryLeg.TransportMode.class, name);
            identityCollection.put(identity, readMode);
            ItineraryLeg.TransportMode storedMode = readMode;
            result = storedMode;
        } else {
            // An identity that is reserved but not yet filled cannot be returned, so reading stops
            // with ParcelerRuntimeException.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            ItineraryLeg.TransportMode cachedMode = (ItineraryLeg.TransportMode) identityCollection.get(identity);
            ItineraryLeg.TransportMode existingMode = cachedMode;
            return existingMode;
        }
        return result;
    }
}
