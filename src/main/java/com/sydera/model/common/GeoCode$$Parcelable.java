/*
 * Wraps a GeoCode so it can travel in an Android Parcel. writeGeoCode writes an identity number,
 * then the grid size and its key/value pairs, then latitude and longitude. readGeoCode reads them
 * back in exactly that order. A shared IdentityCollection lets an instance already written in the
 * same parcel be sent as its identity number alone, so repeated references come back as one
 * object. CREATOR rebuilds a wrapper, starting a fresh identity collection for each parcel.
 */
package com.sydera.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GeoCode$$Parcelable
    implements Parcelable, ParcelWrapper<GeoCode>
{

    public GeoCode$$Parcelable(GeoCode geocode)
    {
        geoCode = geocode;
    }

    public int describeContents()
    {
        return 0;
    }

    public GeoCode getParcel()
    {
        return geoCode;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        writeGeoCode(geoCode, parcel, i, new IdentityCollection());
    }

    public static void writeGeoCode(GeoCode geocode, Parcel parcel, int i, IdentityCollection identityMap)
    {
        // A result of -1 means this instance has not yet been written to this parcel, so its full
        // contents follow.
        int identity = identityMap.getKey(geocode);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(geocode));
            // A size of -1 marks a null grid; readGeoCode turns any negative size back into null.
            if (geocode.grid == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(geocode.grid.size());
                for (Map.Entry<String, String> entry : geocode.grid.entrySet())
                {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }
            // Coordinates go after the grid, and readGeoCode must read them in the same order.
            parcel.writeDouble(geocode.latitude);
            parcel.writeDouble(geocode.longitude);
        }
    }

    public static GeoCode readGeoCode(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // An identity seen earlier in this parcel resolves to the object already built, so shared
        // references stay shared.
        if (identityMap.containsKey(identity))
        {
            // A reserved slot belongs to an object still being read, so reaching it again means
            // the object refers to itself.
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GeoCode) identityMap.get(identity);
        }
        // The empty GeoCode is registered before its fields are read, so any nested reference to
        // it finds the slot.
        int reservation = identityMap.reserve();
        GeoCode geocode = new GeoCode();
        identityMap.put(reservation, geocode);
        int size = parcel.readInt();
        HashMap<String, String> grid;
        if (size < 0)
        {
            grid = null;
        } else
        {
            grid = new HashMap<>(MapsUtil.initialHashMapCapacity(size));
            for (int index = 0; index < size; index++)
            {
                // Java evaluates arguments from left to right, so the key is read before the
                // value, matching the write order.
                grid.put(parcel.readString(), parcel.readString());
            }
        }
        geocode.grid = grid;
        geocode.latitude = parcel.readDouble();
        geocode.longitude = parcel.readDouble();
        // The object is also recorded under the identity from the stream, which later
        // back-references use.
        identityMap.put(identity, geocode);
        return geocode;
    }

    public static final Parcelable.Creator<GeoCode$$Parcelable> CREATOR = new Parcelable.Creator()
    {

        public Object createFromParcel(Parcel parcel)
        {
            return parseParcel(parcel);
        }

        public Object[] newArray(int i)
        {
            return newGeoCodeArray(i);
        }

        public GeoCode$$Parcelable parseParcel(Parcel parcel)
        {
            return new GeoCode$$Parcelable(readGeoCode(parcel, new IdentityCollection()));
        }

        public GeoCode$$Parcelable[] newGeoCodeArray(int i)
        {
            return new GeoCode$$Parcelable[i];
        }

    };
    private GeoCode geoCode;

}
