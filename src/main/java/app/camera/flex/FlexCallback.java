/*
 * Callback that receives either a FlexKeyInfo result or a FlexException.
 */
package app.camera.flex;

import com.cybersource.flex.android.FlexException;

public interface FlexCallback {
    void onSuccess(FlexKeyInfo result);
    void onError(FlexException error);
}
