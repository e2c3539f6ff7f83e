/*
 * Receives a map snapshot, either as a Bitmap or wrapped in an IObjectWrapper.
 */
package app.maps.ipc;

import android.graphics.Bitmap;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SnapshotCallback extends IInterface {
    void onSnapshotBitmap(Bitmap bitmap);
    void onSnapshotWrapper(IObjectWrapper wrapper);
}
