/*
 * Wraps a remote zzar polyline, forwarding updates and identity checks and rethrowing
 * RemoteException as RuntimeRemoteException.
 */
package app.maps;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.maps.zzar;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.List;

public final class Polyline {
    private final zzar delegate;

    public Polyline(zzar delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    /**
     * The list is handed to the remote delegate as given; no check or local copy is made here.
     */
    public void setPoints(List<LatLng> list) {
        try {
            this.delegate.zzv(list);
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }

    /**
     * Non-Polyline objects are unequal; otherwise the remote side compares the two delegates.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Polyline)) {
            return false;
        }
        try {
            return this.delegate.zzD(((Polyline) other).delegate);
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }

    /**
     * Uses the remote hash so it stays consistent with equals.
     */
    @Override
    public int hashCode() {
        try {
            return this.delegate.zzh();
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }
}
