/*
 * Remote toggles for the map's zoom controls, my-location button and compass, implemented on the
 * calling side by UiSettingsProxy.
 */
package app.maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
    void setZoomControlsEnabled(boolean isEnabled) throws RemoteException;
    void setMyLocationButtonEnabled(boolean isEnabled) throws RemoteException;
    void setCompassEnabled(boolean isEnabled) throws RemoteException;
}
