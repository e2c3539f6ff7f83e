/*
 * Parcels a StopUIModel together with its buses, their events and its GeoCode, with all nested
 * calls sharing one IdentityCollection, so an object referenced twice anywhere in the stop is
 * written once and restored as a single instance. The write order is identity, distance, bus count
 * and buses, stopLabel, name, geoCode, then lastRefreshTime, and readFromParcel reads the same
 * order. Adding or moving a field needs matching edits on both sides.
 */
package com.sydera.views.busstop.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydera.model.common.GeoCode$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StopUIModel$$Parcelable
    implements Parcelable, ParcelWrapper<StopUIModel>
{

    private StopUIModel model;
    public final static Parcelable.Creator<StopUIModel$$Parcelable> CREATOR = new Creator<StopUIModel$$Parcelable>() {


        public StopUIModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty identity map, matching the fresh map that
            // writeToParcel uses.
            return new StopUIModel$$Parcelable(readFromParcel(parcel, new IdentityCollection()));
        }

        public StopUIModel$$Parcelable[] newArray(int size) {
            return new StopUIModel$$Parcelable[size] ;
        }

    }
    ;

    public StopUIModel$$Parcelable(StopUIModel model) {
        this.model = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        writeModel(model, parcel, flags, new IdentityCollection());
    }

    public static void writeModel(StopUIModel stop, Parcel parcel, int flags, IdentityCollection identityMap) {
        // Any index other than -1 means this stop was already written, so only that index is
        // written.
        int index = identityMap.getKey(stop);
        if (index != -1) {
            parcel.writeInt(index);
        } else {
            parcel.writeInt(identityMap.put(stop));
            parcel.writeInt(stop.distanceFromUserInMinutes);
            if (stop.busWithEvents == null) {
                // -1 is written for a null bus list and 0 for an empty one, and the reader
                // restores the same distinction.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(stop.busWithEvents.size());
                for (BusWithEventsUIModel busWithEvents : stop.busWithEvents) {
                    BusWithEventsUIModel$$Parcelable.writeModel(busWithEvents, parcel, flags, identityMap);
                }
            }
            parcel.writeString(stop.stopLabel);
            parcel.writeString(stop.name);
            // GeoCode uses the same identity map, so a GeoCode instance shared elsewhere in the
            // graph is not duplicated.
            GeoCode$$Parcelable.writeGeoCode(stop.geoCode, parcel, flags, identityMap);
            parcel.writeLong(stop.lastRefreshTime);
        }
    }

    public StopUIModel getParcel() {
        return model;
    }

    public int describeContents() {
        return 0;
    }

    public static StopUIModel readFromParcel(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity is treated as a reference loop and stops unparcelling with an
            // exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((StopUIModel) identityMap.get(identity));
            }
        } else {
            int reservation = identityMap.reserve();
            StopUIModel stopUIModel = new StopUIModel();
            // The stop is registered under the reservation before the nested buses are read, then
            // under its written identity at the end.
            identityMap.put(reservation, stopUIModel);
            stopUIModel.distanceFromUserInMinutes = parcel.readInt();
            int size = parcel.readInt();
            ArrayList<BusWithEventsUIModel> busWithEvents;
            if (size < 0) {
                busWithEvents = null;
            } else {
                busWithEvents = new ArrayList<>(size);
                // Each bus reads its own events from the parcel before the next bus starts,
                // mirroring the nested write loop.
                for (int i = 0; i < size; ++i) {
                    BusWithEventsUIModel bus = BusWithEventsUIModel$$Parcelable.readFromParcel(parcel, identityMap);
                    busWithEvents.add(bus);
                }
            }
            stopUIModel.busWithEvents = busWithEvents;
            stopUIModel.stopLabel = parcel.readString();
            stopUIModel.name = parcel.readString();
            stopUIModel.geoCode = GeoCode$$Parcelable.readGeoCode(parcel, identityMap);
            stopUIModel.lastRefreshTime = parcel.readLong();
            identityMap.put(identity, stopUIModel);
            return stopUIModel;
        }
    }

}
