/*
 * Writes BusRouteRowUIModel to an Android Parcel and reads it back. writeModel and readModel walk
 * the fields in one fixed order. An IdentityCollection, passed through each pass, numbers every
 * instance, so an instance met again is written as its number alone and read back as that same
 * object. CREATOR and writeToParcel begin each top-level pass with a new collection, and the
 * nested GeoCode uses the same one.
 */
package com.sydera.views.busstop.busroute;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydera.model.common.GeoCode$$Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BusRouteRowUIModel$$Parcelable
        implements Parcelable, ParcelWrapper<BusRouteRowUIModel>
{
    private BusRouteRowUIModel wrappedModel;
    /**
     * Android uses this to rebuild wrappers and arrays of them from a Parcel.
     */
    public static final Creator<BusRouteRowUIModel$$Parcelable> CREATOR = new Creator<BusRouteRowUIModel$$Parcelable>() {
        public BusRouteRowUIModel$$Parcelable createFromParcel (Parcel parcel)
        {
            return new BusRouteRowUIModel$$Parcelable(readModel(parcel, new IdentityCollection()));
        }
        public BusRouteRowUIModel$$Parcelable[] newArray (int size)
        {
            return new BusRouteRowUIModel$$Parcelable[size];
        }
    };

    public BusRouteRowUIModel$$Parcelable (BusRouteRowUIModel model)
    {
        wrappedModel = model;
    }

    public int describeContents ()
    {
        return 0;
    }

    public BusRouteRowUIModel getParcel ()
    {
        return wrappedModel;
    }

    public void writeToParcel (Parcel parcel, int flags)
    {
        writeModel(wrappedModel, parcel, flags, new IdentityCollection());
    }

    public static void writeModel (BusRouteRowUIModel model, Parcel parcel, int flags, IdentityCollection identities)
    {
        // When identities.b returns anything but -1, only that number is written and the fields
        // are skipped.
        int identity = identities.b(model);
        if(identity!=-1) {
            parcel.writeInt(identity);
        } else {
            identity = identities.a(model);
            parcel.writeInt(identity);
            // The field order here must match readModel exactly. Booleans go in as 1 or 0, and the
            // dates are written as Serializable.
            parcel.writeInt((model.isCancelled ? 1 : 0));
            parcel.writeInt(model.rowOrdinal);
            parcel.writeFloat(model.distanceFromUser);
            parcel.writeString(model.stopLabel);
            parcel.writeSerializable(model.displayDate);
            parcel.writeString(model.name);
            parcel.writeSerializable(model.scheduledDate);
            parcel.writeInt((model.hasLiveTimeDate ? 1 : 0));
            GeoCode$$Parcelable.writeGeoCode(model.stopGeoCode, parcel, flags, identities);
        }
    }

    public static BusRouteRowUIModel readModel (Parcel parcel, IdentityCollection identities)
    {
        BusRouteRowUIModel model = null;
        int identity = parcel.readInt();
        // For a number already recorded, it either throws when identities.b reports it or returns
        // the stored instance without reading any fields.
        if(identities.a(identity))
        {
            if(identities.b(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                model = (BusRouteRowUIModel)identities.c(identity);
                return model;
            }
        }
        // A slot is reserved and the empty model registered before the fields are read, so the
        // nested GeoCode read happens after the model is in the collection.
        int reservation = identities.a();
        model = new BusRouteRowUIModel();
        identities.a(reservation, model);
        // Only the value 1 counts as true, which mirrors the 1 or 0 written above.
        model.isCancelled = (parcel.readInt()==1);
        model.rowOrdinal = parcel.readInt();
        model.distanceFromUser = parcel.readFloat();
        model.stopLabel = parcel.readString();
        model.displayDate = (Date)parcel.readSerializable();
        model.name = parcel.readString();
        model.scheduledDate = (Date)parcel.readSerializable();
        model.hasLiveTimeDate = (parcel.readInt()==1);
        model.stopGeoCode = GeoCode$$Parcelable.readGeoCode(parcel, identities);
        // Records the finished model under the number read from the parcel, so later references to
        // that number resolve to it.
        identities.a(identity, model);
        return model;
    }
}
