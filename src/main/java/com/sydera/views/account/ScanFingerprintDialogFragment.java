/*
 * Shows a fingerprint prompt as an alert dialog and reports the result to the fragment that opened
 * it. onCreateDialog builds the dialog from a shared layout, onResume starts scanning with this
 * fragment as the listener, and onPause cancels the scan and closes the dialog. Scan outcomes come
 * back through the TouchIdScanListener callbacks. A success passes request code 1001 with
 * RESULT_OK to the target fragment, and an error shows a toast. The three fields are filled by the
 * subclass before the parent onCreate runs.
 */
package com.sydera.views.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sydera.R;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.TouchIdManager;

public class ScanFingerprintDialogFragment extends DialogFragment implements TouchIdManager.TouchIdScanListener {

    TouchIdManager touchIdManager;

    BrivivelTagManager tagManager;

    LayoutInflater inflater;

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The inflater must already be injected here. The root is null because the AlertDialog
        // provides the container for the view.
        View view = inflater.inflate(R.layout.fingerprint_scan_dialog, null);
        TextView header = (TextView)view.findViewById(R.id.header);
        TextView body = (TextView)view.findViewById(R.id.body);
        header.setText(R.string.fingerprint_scan_for_brivivel);
        body.setText(R.string.please_authenticate_with_fingerprint);

        builder.setView(view)
              .setNegativeButton(R.string.cancel, (dialog, id) -> {
                  if(dialog != null) {
                      dialog.dismiss();
                  }

                  if(tagManager != null) {
                      tagManager.sendTag("touchidAuthCancelClickEvent", null);
                  }
              });

        return builder.create();
    }

    @Override public void onResume() {
        super.onResume();
        // Scanning runs only while the fragment is resumed, because onPause cancels it.
        touchIdManager.startAuthentication(this);
    }

    @Override public void onPause() {
        super.onPause();
        // Cancel first, then dismiss, so the prompt does not come back after a pause.
        touchIdManager.cancelAuthentication();
        if(getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @Override public void onScanSucceeded() {
        if(tagManager != null) {
            tagManager.sendTag("touchidAuthSuccessClickEvent", null);
        }
        // This relies on the caller having set a target fragment; getTargetFragment returns null
        // otherwise. The dialog stays open after a success.
        getTargetFragment().onActivityResult(1001, Activity.RESULT_OK, new Intent());
    }

    @Override public void onScanError(TouchIdManager.ScanError error) {
        // Error type 1 shows the fixed invalid-scan text, and any other type shows the error's own
        // message.
        if(error.getErrorType() == 1) {
            Toast.makeText(getContext(), R.string.fingerprint_scan_invalid, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Only errors flagged to finish close the dialog, so the user can scan again after the
        // others.
        if(error.isShouldFinish()) {
            getDialog().dismiss();
        }
    }
}
