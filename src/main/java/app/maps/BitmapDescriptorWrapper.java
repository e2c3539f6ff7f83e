package app.maps;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

import remote.RemoteObject;

public final class BitmapDescriptorWrapper {
    private final RemoteObject delegate;

    public BitmapDescriptorWrapper(@NonNull RemoteObject remoteObject) {
        // Rejects null at construction, so getRemoteObject never returns null.
        this.delegate = (RemoteObject) Preconditions.checkNotNull(remoteObject);
    }

    public final RemoteObject getRemoteObject() {
        return this.delegate;
    }
}
