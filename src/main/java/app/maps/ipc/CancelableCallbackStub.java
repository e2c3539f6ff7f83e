/*
 * Receiving side of CancelableCallback: incoming transaction code 1 calls onCancel and code 2
 * calls onFinish, each then writing an empty exception reply and returning true, while any other
 * code returns false unhandled.
 */
package app.maps.ipc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;

public abstract class CancelableCallbackStub extends zzb implements CancelableCallback {
    public CancelableCallbackStub() {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if(code != 1) {
            if(code != 2) {
                return false;
            } else {
                onFinish();
            }
        } else {
            onCancel();
        }

        reply.writeNoException();
        return true;
    }
}
