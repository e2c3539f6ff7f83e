/*
 * Calling-side proxy for UiSettingsDelegate: each setter writes its boolean into a fresh parcel
 * and sends it with a fixed numeric code.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;

public final class UiSettingsProxy extends zza implements UiSettingsDelegate {

    UiSettingsProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setZoomControlsEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        int flag = zzc.zza;
        // The boolean travels as an int, 1 for true and 0 for false, so the receiver has to read
        // an int.
        data.writeInt(enabled ? 1 : 0);
        // Code 18 identifies this setter to the remote end; the compass setter sends 3 and the
        // location button setter sends 2.
        zzc(18, data);
    }

    @Override
    public final void setCompassEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        int flag = zzc.zza;
        data.writeInt(enabled ? 1 : 0);
        zzc(3, data);
    }

    @Override
    public final void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
        Parcel data = zza();
        int flag = zzc.zza;
        data.writeInt(enabled ? 1 : 0);
        zzc(2, data);
    }
}
