/*
 * Binder callback used by the animateCamera calls, signalled on finish or cancel.
 */
package app.maps.ipc;

import android.os.IInterface;

public interface CancelableCallback extends IInterface {
    void onFinish();
    void onCancel();
}
