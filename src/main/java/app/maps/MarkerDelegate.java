/*
 * Wraps a remote zzaj marker and exposes its getters and setters. Each call is forwarded over the
 * remote interface, and a RemoteException is rethrown as an unchecked RuntimeRemoteException. Tags
 * cross the remote boundary through ObjectWrapper: setTag wraps and getTag unwraps. Icons come
 * from BitmapDescriptorWrapper, and equality and hashing are delegated so they match what the
 * remote side considers the same marker.
 */
package app.maps;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public class MarkerDelegate {
    /**
     * Protected so subclasses such as Marker can call the remote marker directly; it is non-null
     * because the constructor checks it.
     */
    protected final zzaj delegate;

    public MarkerDelegate(zzaj delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public LatLng getPosition() {
        try {
            return this.delegate.zzj();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public String getTitle() {
        try {
            return this.delegate.zzl();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Unwraps the IObjectWrapper returned remotely back into the Object stored by setTag.
     */
    public Object getTag() {
        try {
            return ObjectWrapper.unwrap(this.delegate.zzi());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public String getSnippet() {
        try {
            return this.delegate.zzm();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isVisible() {
        try {
            return this.delegate.zzH();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Any MarkerDelegate subtype is accepted, so a Marker and a plain MarkerDelegate wrapping the
     * same remote marker compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MarkerDelegate)) {
            return false;
        }
        try {
            return this.delegate.zzE(((MarkerDelegate) other).delegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void remove() {
        try {
            this.delegate.zzo();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * A null wrapper passes null through to the remote call; otherwise its remote IObjectWrapper
     * is sent.
     */
    public void setIcon(BitmapDescriptorWrapper bitmapDescriptorWrapper) {
        try {
            if (bitmapDescriptorWrapper == null) {
                this.delegate.zzt(null);
            } else {
                this.delegate.zzt(bitmapDescriptorWrapper.getRemoteObject());
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setPosition(LatLng latLng) {
        // Null is rejected locally, before any remote call is made.
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        try {
            this.delegate.zzw(latLng);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Taken from the remote marker so that it agrees with the remote-decided equals.
     */
    @Override
    public int hashCode() {
        try {
            return this.delegate.zzg();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setTitle(String title) {
        try {
            this.delegate.zzy(title);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The tag is wrapped in an ObjectWrapper to cross the remote interface; getTag reverses this.
     */
    public void setTag(Object tag) {
        try {
            this.delegate.zzz(ObjectWrapper.wrap(tag));
        } catch (RemoteException e) {
             throw new RuntimeRemoteException(e);
        }
    }

    public void setSnippet(String snippet) {
        try {
            this.delegate.zzA(snippet);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setVisible(boolean visible) {
        try {
            this.delegate.zzB(visible);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setRotation(float rotation) {
        try {
            this.delegate.zzC(rotation);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void showInfoWindow() {
        try {
            this.delegate.zzD();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
