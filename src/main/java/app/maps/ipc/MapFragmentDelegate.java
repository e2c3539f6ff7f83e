/*
 * Remote counterpart of a map fragment: each fragment lifecycle event is forwarded as a call of
 * the same name, from onInflate and onCreate through onDestroy. onCreateView builds the view from
 * a wrapped inflater and container and returns it wrapped.
 */
package app.maps.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapFragmentDelegate extends IInterface {
    IObjectWrapper onCreateView(IObjectWrapper layoutInflater, IObjectWrapper container, Bundle savedInstanceState) throws RemoteException;
    void onInflate(IObjectWrapper activity, GoogleMapOptions googleMapOptions, Bundle savedInstanceState) throws RemoteException;
    void onCreate(Bundle bundle) throws RemoteException;
    void onStart() throws RemoteException;
    void onResume() throws RemoteException;
    /**
     * The map is delivered later through the callback rather than returned.
     */
    void getMapAsync(OnMapReadyCallback strongCallback) throws RemoteException;
    void onSaveInstanceState(Bundle savedInstanceState) throws RemoteException;
    void onPause() throws RemoteException;
    void onStop() throws RemoteException;
    void onDestroyView() throws RemoteException;
    void onDestroy() throws RemoteException;
    void onLowMemory() throws RemoteException;
}
