/*
 * Rebuilds a VisibleRegion from a SafeParcel-encoded Parcel by reading four corner LatLngs and a
 * LatLngBounds until the end offset, then checking that the reader ended exactly there.
 */
package app.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class VisibleRegionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each corner or the bounds stays null if the parcel does not carry its field.
        LatLng nearLeft = null;
        LatLng nearRight = null;
        LatLng farLeft = null;
        LatLng farRight = null;
        LatLngBounds latLngBounds = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Ids map as 2 = nearLeft, 3 = nearRight, 4 = farLeft, 5 = farRight and 6 = bounds;
            // any other id is skipped by size.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 5) {
                            if (fieldId != 6) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                latLngBounds = SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                            }
                        } else {
                            farRight = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                        }
                    } else {
                        farLeft = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    }
                } else {
                    nearRight = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                }
            } else {
                nearLeft = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
            }
        }
        // Throws if the last field overran or stopped short of the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, latLngBounds);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VisibleRegion[size];
    }
}
