package app.maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.dynamic.ObjectWrapper;

/**
 * Builds camera updates remotely; each result is an opaque wrapper to pass to moveCamera or
 * animateCamera.
 */
public interface CameraUpdateDelegate extends IInterface {
    ObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;
    /**
     * padding is in pixels around the bounds.
     */
    ObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int padding) throws RemoteException;
}
