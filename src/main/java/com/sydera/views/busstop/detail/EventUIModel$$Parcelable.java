/*
 * Writes and reads an EventUIModel as an identity int, then display time, cancelled flag and live
 * flag, in that fixed order. The IdentityCollection can be passed in from
 * BusWithEventsUIModel$$Parcelable, so an event instance shared between buses is written once and
 * read back as one object.
 */
package com.sydera.views.busstop.detail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EventUIModel$$Parcelable
    implements Parcelable, ParcelWrapper<EventUIModel>
{

    private EventUIModel model;
    public final static Parcelable.Creator<EventUIModel$$Parcelable> CREATOR = new Creator<EventUIModel$$Parcelable>() {


        public EventUIModel$$Parcelable createFromParcel(Parcel parcel) {
            return new EventUIModel$$Parcelable(readFromParcel(parcel, new IdentityCollection()));
        }

        public EventUIModel$$Parcelable[] newArray(int size) {
            return new EventUIModel$$Parcelable[size] ;
        }

    }
    ;

    public EventUIModel$$Parcelable(EventUIModel model) {
        this.model = model;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        writeModel(model, parcel, flags, new IdentityCollection());
    }

    public static void writeModel(EventUIModel event, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the event has not yet been written in this pass; otherwise only the earlier
        // index is written.
        int index = identityMap.getKey(event);
        if (index != -1) {
            parcel.writeInt(index);
        } else {
            parcel.writeInt(identityMap.put(event));
            // The Date is written through Java serialization and read back with a cast, so this
            // call and the readSerializable below must stay paired.
            parcel.writeSerializable(event.timeToDisplay);
            // Booleans are stored as 1 or 0, and the reader treats only 1 as true.
            parcel.writeInt((event.isCancelled?1:0));
            parcel.writeInt((event.isLiveTime?1:0));
        }
    }

    public EventUIModel getParcel() {
        return model;
    }

    public int describeContents() {
        return 0;
    }

    public static EventUIModel readFromParcel(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity aborts with an exception instead of returning an object whose
            // fields have not been read yet.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((EventUIModel) identityMap.get(identity));
            }
        } else {
            int reservation = identityMap.reserve();
            EventUIModel eventUIModel = new EventUIModel();
            // Fields are read in exactly the write order: time, isCancelled, then isLiveTime.
            identityMap.put(reservation, eventUIModel);
            eventUIModel.timeToDisplay = ((Date) parcel.readSerializable());
            eventUIModel.isCancelled = (parcel.readInt() == 1);
            eventUIModel.isLiveTime = (parcel.readInt() == 1);
            identityMap.put(identity, eventUIModel);
            return eventUIModel;
        }
    }

}
