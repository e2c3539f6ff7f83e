/*
 * Forwards circle operations to a remote zzx delegate and turns each RemoteException into an
 * unchecked RuntimeRemoteException.
 */
package app.maps;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class Circle {
    private final zzx delegate;

    public Circle(zzx delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public void remove() {
        try {
            this.delegate.zzn();
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }

    public void setRadius(float radius) {
        try {
            this.delegate.zzq(radius);
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }

    public void setStrokeWidth(float strokeWidth) {
        try {
            this.delegate.zzw(strokeWidth);
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }

    /**
     * Equality is decided by the remote side comparing the two delegates, so two Circle wrappers
     * around the same remote object are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Circle)) {
            return false;
        }
        try {
            return this.delegate.zzz(((Circle) other).delegate);
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }

    /**
     * The hash comes from the remote delegate so it stays consistent with the remote-decided
     * equals.
     */
    @Override
    public int hashCode() {
        try {
            return this.delegate.zzi();
        } catch (RemoteException re) {
            throw new RuntimeRemoteException(re);
        }
    }
}
