/*
 * Remote handle to a live map: it adds markers, ground overlays and polylines, moves or animates
 * the camera, reads camera and projection state, and registers event listeners. Camera calls take
 * an opaque IObjectWrapper, the type CameraUpdateDelegate produces. getProjection and
 * getUiSettings return further delegates, for visible-region queries and for control toggles.
 */
package app.maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzar;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface GoogleMapDelegate extends IInterface {
    zzaj addMarker(MarkerOptions markerOptions) throws RemoteException;
    zzx addGroundOverlay(GroundOverlayOptions groundOverlayOptions) throws RemoteException;
    zzar addPolyline(PolylineOptions polylineOptions) throws RemoteException;
    /**
     * Unlike the animate variants, this takes no CancelableCallback, so the caller gets no finish
     * or cancel signal.
     */
    void moveCamera(IObjectWrapper obj) throws RemoteException;
    void animateCamera(IObjectWrapper obj, CancelableCallback cancelableCallback) throws RemoteException;
    /**
     * Same as animateCamera plus a duration in milliseconds; a CancelableCallbackStub subclass can
     * serve as the callback to learn whether the move finished or was cancelled.
     */
    void animateCameraWithDuration(IObjectWrapper obj, int durationMs, CancelableCallback cancelableCallback) throws RemoteException;
    void clear() throws RemoteException;
    /**
     * The returned delegate's only shown query is getVisibleRegion.
     */
    ProjectionDelegate getProjection() throws RemoteException;
    CameraPosition getCameraPosition() throws RemoteException;
    UiSettingsDelegate getUiSettings() throws RemoteException;
    void setTrafficEnabled(boolean isEnabled) throws RemoteException;
    /**
     * The image comes back through SnapshotCallback, either as a Bitmap or as an IObjectWrapper,
     * rather than as a return value.
     */
    void snapshot(SnapshotCallback snapshotOutput, IObjectWrapper obj) throws RemoteException;
    void setInfoWindowAdapter(IObjectWrapper obj) throws RemoteException;
    void setOnCameraChangeListener(OnCameraChangeListener moveEndedListener) throws RemoteException;
    void setOnCameraMoveStartedListener(OnCameraMoveStartedListener moveStartedListener) throws RemoteException;
    void setOnCameraMoveListener(OnCameraMoveListener moveListener) throws RemoteException;
    void setOnCameraIdleListener(OnCameraIdleListener idleListener) throws RemoteException;
    void setOnMapClickListener(OnMapClickListener mapClickListener) throws RemoteException;
    void setOnMapLongClickListener(OnMapLongClickListener mapLongClickListener) throws RemoteException;
    void setOnMarkerDragListener(OnMarkerDragListener markerDragListener) throws RemoteException;
    void setOnInfoWindowClickListener(OnInfoWindowClickListener infoWindowClickListener) throws RemoteException;
    void setOnMyLocationChangeListener(OnMyLocationChangeListener onMyLocationChangeListener) throws RemoteException;
    void setOnPoiClickListener(OnPoiClickListener onPoiClickListener) throws RemoteException;
}
