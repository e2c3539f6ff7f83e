/*
 * Builds bitmap descriptors through one process-wide zzk delegate. setFactory must run before
 * fromBitmap; otherwise getFactory's null check throws.
 */
package app.maps;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public abstract class BitmapDescriptorFactory {
    private static zzk factory = null;
    
    public static BitmapDescriptorWrapper fromBitmap(Bitmap bitmap) {
        Preconditions.checkNotNull(bitmap, "image must not be null");

        try {
            // A remote failure is rethrown unchecked as RuntimeRemoteException, so callers need
            // not catch RemoteException.
            return new BitmapDescriptorWrapper(getFactory().zzg(bitmap));
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Only the first non-null delegate is kept; later calls are ignored. A null first call throws
     * and leaves the field unset.
     */
    public static void setFactory(zzk delegate) {
        if (factory == null) {
            factory = Preconditions.checkNotNull(delegate, "delegate must not be null");
        }
    }
    
    private static zzk getFactory() {
        return Preconditions.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
    }
}
