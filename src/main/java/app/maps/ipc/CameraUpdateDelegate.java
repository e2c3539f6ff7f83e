/*
 * Builds camera updates remotely, centering on a point at a zoom or fitting bounds with padding,
 * each returned as an opaque IObjectWrapper.
 */
package app.maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CameraUpdateDelegate extends IInterface {
    IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;
    IObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int padding) throws RemoteException;
}
