/*
 * Remote projection of a map, queried for the currently visible region.
 */
package app.maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

public interface ProjectionDelegate extends IInterface {
    VisibleRegion getVisibleRegion() throws RemoteException;
}
