/*
 * Shows the fingerprint prompt and ties a scan to the dialog's visible lifetime. onCreate injects
 * the shared TouchIdManager and tag manager, onResume starts a scan with the fragment as listener,
 * and onPause cancels it and dismisses the dialog. Scan errors become short toasts and close the
 * dialog only when the error says to finish. A success is handed to the target fragment as an
 * activity result before the dialog closes.
 */
package com.brivivel.sydera.views.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.brivivel.sydera.R;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TouchIdManager;
import com.brivivel.sydera.views.common.component.SCTextView;

public class ScanFingerprintDialogFragment extends DialogFragment implements TouchIdManager.TouchIdScanListener {

    /**
     * Set by the members injector in onCreate, which writes the field directly, so it must not be
     * made private.
     */
    TouchIdManager touchIdManager;

    BrivivelTagManager tagManager;

    LayoutInflater inflater;

    public static ScanFingerprintDialogFragment newInstance() {
        return new ScanFingerprintDialogFragment();
    }

    /**
     * Dismissing removes the fragment, and it is onPause, not this method, that cancels the
     * running scan.
     */
    private void onCancelClicked(DialogInterface dialog,
                                 int which) {
        if (dialog != null) {
            dialog.dismiss();
        }

        if(tagManager != null) {
            tagManager.logSelectContent("touchidAuthCancelClickEvent");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with startScan in onResume, so the sensor is released whenever the dialog leaves
        // the foreground.
        touchIdManager.cancelScan();

        if(getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The same layout id is used by all three fingerprint dialogs; only texts, hint visibility
        // and buttons differ.
        View view = inflater.inflate(2131492976,
                null);

        SCTextView fingerprintMain = view.findViewById(R.id.dialog_fingerprint_main_text);
        SCTextView fingerprintHint = view.findViewById(R.id.dialog_fingerprint_hint);

        fingerprintMain.setText(2131886578);
        fingerprintHint.setText(2131887053);

        builder.setView(view)
                .setNegativeButton(2131886297,
                        (dialog, which) -> onCancelClicked(dialog, which));

        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreate has injected touchIdManager; each resume starts a new scan with this
        // fragment as listener.
        touchIdManager.startScan(this);
    }

    @Override
    public void onScanError(TouchIdManager.ScanError scanError) {

        tagManager.logEvent("biometric_auth_failed_native");

        // A failed match (type 1, null message) falls back to a fixed string; text from onHelp or
        // onError is shown as given.
        if(scanError.getErrorType() == 1) {
            Toast.makeText(getContext(), 2131886579, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), scanError.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Only onError sets this, so failed matches and help hints leave the prompt up.
        if(scanError.isShouldFinish()) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onScanSucceeded() {

        if(tagManager != null) {
            tagManager.logSelectContent("touchidAuthSuccessClickEvent");
        }

        // Expects whoever showed the dialog to have set a target fragment; it receives request
        // code 1001 with RESULT_OK and an empty intent.
        getTargetFragment().onActivityResult(1001, Activity.RESULT_OK, new Intent());

        getDialog().dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens here so both fields are set before onCreateDialog and onResume use
        // them.
        super.onCreate(savedInstanceState);

        ((SCApplication) getContext().getApplicationContext())
                .getAppComponents()
                .inject(this);
    }
}
