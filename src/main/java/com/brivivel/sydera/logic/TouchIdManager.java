/*
 * Wraps the fingerprint compat manager for the account screens. It reports whether scanner
 * hardware exists and whether the user has turned scanning on, picks which of three dialogs to
 * show, and runs scans. startScan stores one listener and passes this object to authenticate as
 * the callback, so the four overridden callbacks forward each outcome to that listener as a
 * success or a ScanError. The enabled flag lives in the customer preferences. Enabling the
 * scanner, or calling refreshAuditState, records an audit event and then sends the pending events.
 */
package com.brivivel.sydera.logic;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.brivivel.core.model.preferences.CustomerAccountPrefs;
import com.brivivel.sydera.dagger.scopes.ApplicationContext;
import com.brivivel.sydera.dagger.scopes.ApplicationScope;
import com.brivivel.sydera.views.account.ScanFingerprintDialogFragment;
import com.brivivel.sydera.views.account.ScanFingerprintEnableDialogFragment;
import com.brivivel.sydera.views.account.ScanFingerprintNeedSetupDialogFragment;

import androidx.core.os.CancellationSignal;

@ApplicationScope
public class TouchIdManager extends FingerprintManagerCompat.Callback {
    private CustomerAccountPrefs prefs;
    private FingerprintManagerCompat fingerprintManager;
    /**
     * Non-null only from startScan until cancelScan; it is the handle cancelScan uses to stop the
     * system scan.
     */
    private CancellationSignal cancellationSignal;
    private NotificationAuditEventManager auditEventManager;
    /**
     * Target of every callback outcome, one at a time: startScan overwrites it and cancelScan
     * clears it, so a callback that arrives with it null is dropped.
     */
    private TouchIdScanListener listener;
    private BrivivelTagManager tagManager;

    public TouchIdManager(@ApplicationContext Context context,
                          CustomerAccountPrefs prefs,
                          NotificationAuditEventManager auditEventManager,
                          BrivivelTagManager brivivelTagManager) {
        this.prefs = prefs;
        this.auditEventManager = auditEventManager;

        fingerprintManager = FingerprintManagerCompat.from(context);
        tagManager = brivivelTagManager;
    }

    /**
     * A hard error from the scanner is forwarded as type 2 with the system text and shouldFinish
     * true, so the listener can close its prompt.
     */
    @Override
    public void onError(int errorCode, CharSequence errString) {
        if(this.listener != null) {
            this.listener.onScanError(new ScanError(2, errString, true));
        }
    }

    /**
     * A finger was read but did not match: type 1, no message and shouldFinish false, so the
     * listener keeps its prompt open for another try.
     */
    @Override
    public void onFailed() {
        if(this.listener != null) {
            this.listener.onScanError(new ScanError(1, null, false));
        }
    }

    /**
     * Recoverable guidance from the scanner is passed on as type 2 with the help text, again
     * without finishing.
     */
    @Override
    public void onHelp(int helpCode, CharSequence helpStr) {
        if(this.listener != null) {
            this.listener.onScanError(new ScanError(2, helpStr, false));
        }
    }

    /**
     * The Result is not read; startScan passes no crypto object, so a success only means a match
     * occurred.
     */
    @Override
    public void onSucceeded(FingerprintManagerCompat.Result result) {
        if(this.listener != null) {
            this.listener.onScanSucceeded();
        }
    }

    /**
     * Does nothing when no scan is active. Clearing the listener after cancel means any callback
     * still delivered finds null and is ignored.
     */
    public void cancelScan() {
        if(this.cancellationSignal != null) {
            this.cancellationSignal.cancel();
            this.listener = null;
            this.cancellationSignal = null;
        }
    }

    /**
     * Starts a scan with no crypto object, flags 0 and no handler, with this object as the
     * callback. Each call replaces the stored listener and signal, so results go only to the
     * latest caller.
     */
    public void startScan(TouchIdScanListener listener) {
        this.listener = listener;

        cancellationSignal = new CancellationSignal();

        fingerprintManager.authenticate(
                null,
                0,
                cancellationSignal,
                this,
                null);
    }

    /**
     * The scan callbacks in this class do not call this, so recording a use is up to the caller;
     * the use is recorded before the send.
     */
    public void refreshAuditState() {
        auditEventManager.recordTouchIdUsed();
        auditEventManager.sendPendingEvents();
    }

    // 1: no scanner available, 2: scanner enabled by the user, 3: scanner available but not enabled
    public int getFingerprintAction() {
        // Hardware is checked first, so the stored flag is ignored without a scanner: no hardware
        // gives 1 even when the flag is true.
        if (!this.fingerprintManager.isHardwareDetected()) {
            return 1;
        } else {
            if (prefs.fingerprintScannerEnabled().get()) {
                return 2;
            } else {
                return 3;
            }
        }
    }

    /**
     * Returns null when there is no scanner hardware, so callers must check for it. Otherwise the
     * flag decides first: if true the scan dialog is returned without checking enrollment. If
     * false, enrolled fingerprints lead to the enable prompt and none lead to the setup prompt.
     * Example: hardware present, flag false, nothing enrolled gives
     * ScanFingerprintNeedSetupDialogFragment.
     */
    public androidx.fragment.app.DialogFragment getFingerprintDialog() {
        if (isScannerAvailable()) {
            if (prefs.fingerprintScannerEnabled()
                    .get()) {
                tagManager.logEvent("use_biometrics_native");
                return ScanFingerprintDialogFragment.newInstance();
            } else {
                if (fingerprintManager.hasEnrolledFingerprints()) {
                    return ScanFingerprintEnableDialogFragment.newInstance();
                } else {
                    return ScanFingerprintNeedSetupDialogFragment.newInstance();
                }
            }
        } else {
            return null;
        }
    }

    /**
     * The preference is written for both values, but the analytics event and the audit record
     * happen only on enabling; turning it off records nothing.
     */
    public void setTouchIdEnabled(boolean enabled) {
        prefs.fingerprintScannerEnabled().put(enabled);
        if (enabled) {
            tagManager.logEvent("enable_biometry_native");

            auditEventManager.recordTouchIdEnabled();
            auditEventManager.sendPendingEvents();
        }
    }

    /**
     * The setup prompt launches this to send the user to the system security settings screen.
     */
    public Intent getSetupIntent() {
        return new Intent(Settings.ACTION_SECURITY_SETTINGS);
    }

    public boolean isScannerAvailable() {
        return fingerprintManager.isHardwareDetected();
    }

    public boolean isScannerEnabled() {
        return prefs.fingerprintScannerEnabled()
                .get();
    }

    public boolean isScannerSetupUp() {
        return fingerprintManager.hasEnrolledFingerprints();
    }

    // errorType 1: scan failed without a message, 2: message from the scanner
    public class ScanError {
        private int errorType;
        /**
         * Null for type 1, so a listener has to supply its own text in that case.
         */
        private CharSequence message;
        /**
         * True only for errors from onError; failed matches and help messages leave it false.
         */
        private boolean shouldFinish;

        public ScanError(int errorType,
                         CharSequence errorMessage,
                         boolean shouldFinish) {
            this.errorType = errorType;
            this.message = errorMessage;
            this.shouldFinish = shouldFinish;
        }

        public int getErrorType() {
            return errorType;
        }

        public CharSequence getMessage() {
            return message;
        }

        public boolean isShouldFinish() {
            return shouldFinish;
        }
    }

    /**
     * ScanFingerprintDialogFragment implements this. Both methods are called from the compat
     * callbacks above, only while this listener is the one stored by startScan.
     */
    public interface TouchIdScanListener {
        void onScanSucceeded();
        void onScanError(ScanError scanError);
    }
}
