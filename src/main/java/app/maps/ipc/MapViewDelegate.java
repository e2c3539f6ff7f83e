/*
 * Remote counterpart of a map view: its lifecycle calls are forwarded one for one, getView returns
 * the wrapped view to place in a layout, and getMapAsync delivers the map through a callback.
 */
package app.maps.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapViewDelegate extends IInterface {
    IObjectWrapper getView() throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onStart()throws RemoteException;

    void onResume()throws RemoteException;

    void getMapAsync(OnMapReadyCallback callback)throws RemoteException;

    void onSaveInstanceState(Bundle bundle)throws RemoteException;

    void onPause()throws RemoteException;



    void onDestroyView()throws RemoteException;

    void onDestroy()throws RemoteException;

    void onLowMemory()throws RemoteException;
}
