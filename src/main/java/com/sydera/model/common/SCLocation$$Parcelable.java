/*
 * Wraps an SCLocation for an Android Parcel, writing the current-location flag, stop label,
 * geocode, name, category and locality id in a fixed order. readSCLocation reads them back in that
 * same order. One IdentityCollection is passed down to the nested GeoCode writer and reader. A
 * geocode shared by several locations in one parcel is therefore written once and restored as one
 * object.
 */
package com.sydera.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SCLocation$$Parcelable
    implements Parcelable, ParcelWrapper<SCLocation>
{

    public SCLocation$$Parcelable(SCLocation sclocation)
    {
        location = sclocation;
    }

    public int describeContents()
    {
        return 0;
    }

    public SCLocation getParcel()
    {
        return location;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        writeSCLocation(location, parcel, i, new IdentityCollection());
    }

    public static void writeSCLocation(SCLocation sclocation, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(sclocation);
        // Already written in this parcel: only its identity number is sent.
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(sclocation));
            // The boolean is sent as 1 or 0; readSCLocation treats only 1 as true.
            parcel.writeInt(sclocation.isCurrentLocation ? 1 : 0);
            parcel.writeString(sclocation.stopLabel);
            // The nested geocode is written with the same identity map, so a geocode repeated
            // within the parcel is written once.
            GeoCode$$Parcelable.writeGeoCode(sclocation.geocode, parcel, i, identityMap);
            parcel.writeString(sclocation.name);
            SCLocation.LocationCategory category = sclocation.category;
            // The category is sent by its enum constant name, or as null when unset.
            parcel.writeString(category == null ? null : category.name());
            parcel.writeString(sclocation.localityId);
        }
    }

    public static SCLocation readSCLocation(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SCLocation) identityMap.get(identity);
        }
        // The slot is reserved and the new object registered before the nested geocode is read, so
        // back-references resolve during the read.
        int reservation = identityMap.reserve();
        SCLocation sclocation = new SCLocation();
        identityMap.put(reservation, sclocation);
        sclocation.isCurrentLocation = parcel.readInt() == 1;
        sclocation.stopLabel = parcel.readString();
        sclocation.geocode = GeoCode$$Parcelable.readGeoCode(parcel, identityMap);
        sclocation.name = parcel.readString();
        String categoryName = parcel.readString();
        // The name is turned back into the constant with Enum.valueOf, which throws for a name
        // that is not a constant.
        sclocation.category = categoryName == null ? null : Enum.valueOf(SCLocation.LocationCategory.class, categoryName);
        sclocation.localityId = parcel.readString();
        // The object is also recorded under the identity from the stream, which later
        // back-references use.
        identityMap.put(identity, sclocation);
        return sclocation;
    }

    public static final Parcelable.Creator<SCLocation$$Parcelable> CREATOR = new Parcelable.Creator()
    {

        public Object createFromParcel(Parcel parcel)
        {
            return parseParcel(parcel);
        }

        public Object[] newArray(int i)
        {
            return newSCLocationArray(i);
        }

        public SCLocation$$Parcelable parseParcel(Parcel parcel)
        {
            return new SCLocation$$Parcelable(readSCLocation(parcel, new IdentityCollection()));
        }

        public SCLocation$$Parcelable[] newSCLocationArray(int i)
        {
            return new SCLocation$$Parcelable[i];
        }

    };
    private SCLocation location;

}
