/*
 * Writes GetNearbyStopsResults to an Android Parcel and reads it back, and wraps an instance so it
 * can travel as a Parcelable. write and read share an IdentityCollection. An object already seen
 * is written as its identity alone, and read returns the stored instance for a known identity, so
 * shared references stay shared. Fields go in a fixed order: identity, ressultType, list size (or
 * -1), each StopUIModel, error, cacheId. read must consume them in that same order.
 */
package com.sydera.logic.usecase.livetimes;

import android.os.Parcelable;

import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class GetNearbyStopsResults$$Parcelable
        implements Parcelable, ParcelWrapper<GetNearbyStopsResults> {
    private GetNearbyStopsResults results$$0;


    public static final Creator<GetNearbyStopsResults$$Parcelable> CREATOR = new Creator<GetNearbyStopsResults$$Parcelable>() {

        public GetNearbyStopsResults$$Parcelable createFromParcel(
                android.os.Parcel parcel) {
            return new GetNearbyStopsResults$$Parcelable(GetNearbyStopsResults$$Parcelable.read(
                    parcel, new IdentityCollection()));
        }

        public GetNearbyStopsResults$$Parcelable[] newArray(int size) {
            return new GetNearbyStopsResults$$Parcelable[size];
        }

    };


    public GetNearbyStopsResults$$Parcelable(GetNearbyStopsResults results$$2) {
        results$$0 = results$$2;
    }


    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(results$$0, parcel, flags, new IdentityCollection());
    }


    public static void write(GetNearbyStopsResults results$$1, android.os.Parcel parcel, int flags,
                             IdentityCollection identityMap$$1) {
        // getKey gives -1 for an object not yet written. Otherwise only its identity int is
        // written and the fields are skipped.
        int identity$$0 = identityMap$$1.getKey(results$$1);
        if (identity$$0 != -1) {
            parcel.writeInt(identity$$0);
        } else {
            parcel.writeInt(identityMap$$1.put(results$$1));
            parcel.writeInt(results$$1.ressultType);
            if (results$$1.stopUIModels == null) {
                // -1 marks a null list. Size 0 is written as 0, which read turns back into an
                // empty list.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(results$$1.stopUIModels.size());
                for (com.sydera.views.busstop.detail.StopUIModel stopUIModel$$0 : results$$1.stopUIModels) {
                    com.sydera.views.busstop.detail.StopUIModel$$Parcelable.writeModel(stopUIModel$$0, parcel, flags, identityMap$$1);
                }
            }
            // error and cacheId go through Java serialization, so their runtime values must be
            // serializable for the write to succeed.
            parcel.writeSerializable(results$$1.error);
            parcel.writeSerializable(results$$1.cacheId);
        }
    }


    public GetNearbyStopsResults getParcel() {
        return results$$0;
    }


    public static GetNearbyStopsResults read(android.os.Parcel parcel, IdentityCollection identityMap$$0) {
        int identity$$1 = parcel.readInt();
        if (identityMap$$0.containsKey(identity$$1)) {
            // An identity that is reserved but not yet filled points back to an object still under
            // construction, so reading stops with an exception.
            if (identityMap$$0.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GetNearbyStopsResults) identityMap$$0.get(identity$$1);
        }
        // The empty instance is reserved and stored before the nested StopUIModels are read, so a
        // nested reference back to this result resolves to it.
        int reservation$$0 = identityMap$$0.reserve();
        GetNearbyStopsResults results$$3 = new GetNearbyStopsResults();
        identityMap$$0.put(reservation$$0, results$$3);
        results$$3.ressultType = parcel.readInt();
        List<com.sydera.views.busstop.detail.StopUIModel> list$$0;
        int list$$1 = parcel.readInt();
        if (list$$1 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new java.util.ArrayList<com.sydera.views.busstop.detail.StopUIModel>(
                    list$$1);
            for (int i$$0 = 0; i$$0 < list$$1; i$$0++) {
                list$$0.add(com.sydera.views.busstop.detail.StopUIModel$$Parcelable.readFromParcel(parcel, identityMap$$0));
            }
        }
        results$$3.stopUIModels = list$$0;
        results$$3.error = (java.lang.Throwable) parcel.readSerializable();
        results$$3.cacheId = (java.io.Serializable) parcel.readSerializable();
        // The instance is also stored under the identity read from the parcel, so later references
        // to that identity return this same object.
        identityMap$$0.put(identity$$1, results$$3);
        return results$$3;
    }


    /**
     * No file descriptors are written, so the content flags are 0.
     */
    public int describeContents() {
        return 0;
    }

}
