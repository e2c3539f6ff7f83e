/*
 * Rebuilds a CameraPosition from a SafeParcel-encoded Parcel by reading tagged fields until the
 * object's end offset.
 */
package app.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraPositionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Validates the object header and returns the parcel offset where this object's fields
        // end; the loop must not read past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field absent from the parcel keeps its default: 0 for zoom, tilt and bearing, and
        // null for the target.
        float bearing = 0.0f;
        float zoom = 0.0f;
        LatLng latLng = null;
        float tilt = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                // Field ids map as 2 = target LatLng, 3 = zoom, 4 = tilt, 5 = bearing.
                case 2:
                    latLng = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    zoom = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 4:
                    tilt = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    bearing = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    // Fields with unknown ids are skipped by their declared size, so a parcel with
                    // extra fields still decodes.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CameraPosition(latLng, zoom, tilt, bearing);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CameraPosition[size];
    }
}
