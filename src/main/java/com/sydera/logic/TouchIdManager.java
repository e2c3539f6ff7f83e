/*
 * Manages fingerprint sign-in for the customer account. It combines the device's fingerprint
 * hardware state with the stored touchIdEnabled preference to choose a dialog or an action code,
 * runs one authentication at a time and forwards the outcome to a TouchIdScanListener. Enabling
 * the feature and each successful scan record an audit event and try to send it at once.
 * initFingerprintManager must run after context is set and before any other method;
 * TouchIdManager_ does this when it builds an instance.
 */
package com.sydera.logic;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

import com.sydera.model.preferences.CustomerAccountPrefs_;
import com.sydera.views.account.ScanFingerprintDialogFragment_;
import com.sydera.views.account.ScanFingerprintEnableDialogFragment_;
import com.sydera.views.account.ScanFingerprintNeedSetupDialogFragment_;

import lombok.AllArgsConstructor;
import lombok.Data;

public class TouchIdManager extends FingerprintManagerCompat.AuthenticationCallback {

    CustomerAccountPrefs_ customerAccountPrefs;

    NotificationAuditEventManager notificationAuditEventManager;

    private CancellationSignal cancellationSignal;

    Context context;

    private FingerprintManagerCompat fingerprintManager;

    private TouchIdScanListener scanListener;

    // Called once the dependencies have been injected
    void initFingerprintManager() {
        fingerprintManager = FingerprintManagerCompat.from(context);
    }

    /**
     * Only enabling records an audit event; passing false just stores the preference.
     */
    public void setTouchIdEnabled(boolean v){
        customerAccountPrefs.touchIdEnabled().put(v);
        if(v){
            notificationAuditEventManager.addDeviceAuthSetupEvent();
            notificationAuditEventManager.trySendEvents();
        }
    }

    //1 - no hardware
    //2 - enabled in app
    //3 - hardware present, but not enabled in app yet
    public int getFingerprintAction(){
        // Hardware is checked first, so a device without a scanner returns 1 even if the
        // preference is still true.
        if(!fingerprintManager.isHardwareDetected()){
            return 1;
        }

        // Returning 2 depends only on the preference; enrolled fingerprints are not checked here.
        if(customerAccountPrefs.touchIdEnabled().get()){
            return 2;
        }

        return 3;
    }

    public boolean isScannerAvailable() {
        return fingerprintManager.isHardwareDetected();
    }

    public boolean isScannerSetupUp() {
        return fingerprintManager.hasEnrolledFingerprints();
    }

    public boolean isScannerEnabled() {
        return customerAccountPrefs.touchIdEnabled().get();
    }

    /**
     * With hardware present, the choice is: preference enabled gives the scan dialog; otherwise,
     * enrolled fingerprints give the enable dialog, and none enrolled gives the dialog that opens
     * settings.
     */
    public DialogFragment getFingerprintDialog() {
        if (!isScannerAvailable()) {
            throw new AssertionError("This method shouldn't be called on deviced without fingerprint scanner. Check first with isScannerAvailable() method");
        }


        if (customerAccountPrefs.touchIdEnabled().get()) {
            // Already enabled
            return ScanFingerprintDialogFragment_.builder().build();

        } else {
            // Not enabled yet
            if (fingerprintManager.hasEnrolledFingerprints()) {
                return ScanFingerprintEnableDialogFragment_.enableTouchId().build();
            } else {
                return ScanFingerprintNeedSetupDialogFragment_.openSettings().build();
            }
        }
    }

    /**
     * Replaces any earlier listener and signal, so a later cancelAuthentication affects only this
     * newest scan. No crypto object, flags 0 and a null handler are passed.
     */
    public void startAuthentication(TouchIdScanListener listener) {
        scanListener = listener;
        cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(null, 0, cancellationSignal, this, null);
    }

    public void cancelAuthentication() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            // Clearing the listener means callbacks that arrive after cancel reach no one. A late
            // success would still record the audit event.
            scanListener = null;
            cancellationSignal = null;
        }
    }

    public Intent getSetupIntent() {
        return new Intent(Settings.ACTION_SECURITY_SETTINGS);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        if (scanListener != null) {
            scanListener.onScanSucceeded();
        }

        notificationAuditEventManager.addDeviceAuthEvent();
        notificationAuditEventManager.trySendEvents();
    }

    @Override
    public void onAuthenticationFailed() {
        if (scanListener != null) {
            // Type 1 with shouldFinish false: a finger was read but not matched, and the scan
            // keeps running.
            scanListener.onScanError(new ScanError(1, null, false));
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (scanListener != null) {
            // Type 2 with shouldFinish true marks an error that ends this scan. Help messages
            // below reuse type 2 but keep the scan going.
            scanListener.onScanError(new ScanError(2, errString, true));
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        if (scanListener != null) {
            scanListener.onScanError(new ScanError(2, helpString, false));
        }
    }

    @Data
    @AllArgsConstructor
    public class ScanError{
        private int errorType;
        private CharSequence message;
        private boolean shouldFinish;
    }

    public interface TouchIdScanListener {
        void onScanSucceeded();

        void onScanError(ScanError error);
    }
}
