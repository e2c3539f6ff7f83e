/*
 * Holds a non-null remote IObjectWrapper so descriptors can be passed around and unwrapped later,
 * as MarkerDelegate.setIcon does.
 */
package app.maps;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptorWrapper {
    private final IObjectWrapper delegate;

    public BitmapDescriptorWrapper(@NonNull IObjectWrapper remoteObject) {
        this.delegate = Preconditions.checkNotNull(remoteObject);
    }

    public final IObjectWrapper getRemoteObject() {
        return this.delegate;
    }
}
