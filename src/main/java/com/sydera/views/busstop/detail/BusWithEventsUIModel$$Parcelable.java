/*
 * Converts a BusWithEventsUIModel to and from an Android Parcel using Parceler's identity
 * tracking, so each object is written once and any later reference to it becomes just its index.
 * writeModel emits an identity int, then mode, busName, towards, serviceId and the event list, and
 * hands each event to EventUIModel$$Parcelable with the same IdentityCollection. readFromParcel
 * must read back in exactly that order. The wrapper and CREATOR start each top-level write or read
 * with a fresh IdentityCollection.
 */
package com.sydera.views.busstop.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydera.model.itinerary.ItineraryLeg;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BusWithEventsUIModel$$Parcelable
    implements Parcelable, ParcelWrapper<BusWithEventsUIModel>
{

    private BusWithEventsUIModel model;
    /**
     * Android reads this static field to rebuild the wrapper. Each unparcel gets its own identity
     * map, so sharing is kept only within one parcelled graph.
     */
    public final static Parcelable.Creator<BusWithEventsUIModel$$Parcelable> CREATOR = new Creator<BusWithEventsUIModel$$Parcelable>() {


        public BusWithEventsUIModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BusWithEventsUIModel$$Parcelable(readFromParcel(parcel, new IdentityCollection()));
        }

        public BusWithEventsUIModel$$Parcelable[] newArray(int size) {
            return new BusWithEventsUIModel$$Parcelable[size] ;
        }

    }
    ;

    public BusWithEventsUIModel$$Parcelable(BusWithEventsUIModel model) {
        this.model = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        writeModel(model, parcel, flags, new IdentityCollection());
    }

    public static void writeModel(BusWithEventsUIModel busWithEvents, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result other than -1 means this exact instance was already written in this pass, so
        // only its index is written and the reader returns that same object.
        int index = identityMap.getKey(busWithEvents);
        if (index != -1) {
            parcel.writeInt(index);
        } else {
            parcel.writeInt(identityMap.put(busWithEvents));
            ItineraryLeg.TransportMode mode = busWithEvents.mode;
            // The enum is written by constant name, with null written as a null string. valueOf
            // rejects any name that is not a current TransportMode constant, so renaming a
            // constant breaks reading parcels that hold the old name.
            String modeName = ((mode == null)?null:mode.name());
            parcel.writeString(modeName);
            parcel.writeString(busWithEvents.busName);
            parcel.writeString(busWithEvents.towards);
            parcel.writeString(busWithEvents.serviceId);
            if (busWithEvents.events == null) {
                // -1 marks a null list, so the reader can tell it apart from an empty list, which
                // writes 0.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(busWithEvents.events.size());
                for (EventUIModel event : busWithEvents.events) {
                    EventUIModel$$Parcelable.writeModel(event, parcel, flags, identityMap);
                }
            }
        }
    }

    public BusWithEventsUIModel getParcel() {
        return model;
    }

    public int describeContents() {
        return 0;
    }

    public static BusWithEventsUIModel readFromParcel(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A reserved identity is treated as a reference loop and aborts with an exception.
        // Otherwise the already-read instance is returned, so shared references stay shared.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((BusWithEventsUIModel) identityMap.get(identity));
            }
        } else {
            int reservation = identityMap.reserve();
            BusWithEventsUIModel busWithEventsUIModel = new BusWithEventsUIModel();
            // The empty instance is registered before its fields and events are read, and it is
            // stored under the written identity only after reading finishes.
            identityMap.put(reservation, busWithEventsUIModel);
            String modeName = parcel.readString();
            ItineraryLeg.TransportMode mode;
            if (modeName == null) {
                mode = null;
            } else {
                mode = ItineraryLeg.TransportMode.valueOf(modeName);
            }
            busWithEventsUIModel.mode = mode;
            busWithEventsUIModel.busName = parcel.readString();
            busWithEventsUIModel.towards = parcel.readString();
            busWithEventsUIModel.serviceId = parcel.readString();
            int size = parcel.readInt();
            ArrayList<EventUIModel> events;
            if (size < 0) {
                events = null;
            } else {
                events = new ArrayList<>(size);
                for (int i = 0; i < size; ++i) {
                    EventUIModel event = EventUIModel$$Parcelable.readFromParcel(parcel, identityMap);
                    events.add(event);
                }
            }
            busWithEventsUIModel.events = events;
            identityMap.put(identity, busWithEventsUIModel);
            return busWithEventsUIModel;
        }
    }

}
