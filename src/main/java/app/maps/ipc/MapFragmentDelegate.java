package app.maps.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import app.dynamic.ObjectWrapper;

/**
 * Remote counterpart of a map fragment; lifecycle calls should be forwarded in the host's order.
 */
public interface MapFragmentDelegate extends IInterface {
    ObjectWrapper onCreateView(ObjectWrapper layoutInflater, ObjectWrapper container, Bundle savedInstanceState) throws RemoteException;
    void onInflate(ObjectWrapper activity, GoogleMapOptions googleMapOptions, Bundle savedInstanceState) throws RemoteException;
    void onCreate(Bundle bundle) throws RemoteException;
    void onStart() throws RemoteException;
    void onResume() throws RemoteException;
    /**
     * The callback is invoked once the map is ready, not during this call.
     */
    void getMapAsync(OnMapReadyCallback strongCallback) throws RemoteException;
    void onSaveInstanceState(Bundle savedInstanceState) throws RemoteException;
    void onPause() throws RemoteException;
    void onStop() throws RemoteException;
    void onDestroyView() throws RemoteException;
    void onDestroy() throws RemoteException;
    void onLowMemory() throws RemoteException;
}
