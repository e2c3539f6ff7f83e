/*
 * Asks a user whose device has a scanner and enrolled fingerprints, but who has not enabled
 * scanning, whether to turn it on. The yes button reports result code 1002 to the target fragment,
 * and the maybe button only logs and dismisses. Nothing in this class writes the stored
 * preference, so acting on the answer is left to the target fragment.
 */
package com.brivivel.sydera.views.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brivivel.sydera.R;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TouchIdManager;
import com.brivivel.sydera.views.common.component.SCTextView;

public class ScanFingerprintEnableDialogFragment extends DialogFragment {

    TouchIdManager touchIdManager;

    BrivivelTagManager tagManager;

    LayoutInflater inflater;

    public static ScanFingerprintEnableDialogFragment newInstance() {
        return new ScanFingerprintEnableDialogFragment();
    }

    private void onEnableYesClicked(DialogInterface dialog,
                                    int which) {
        // No explicit dismiss is needed here, because an AlertDialog button closes the dialog once
        // its listener returns.
        reportEnableResult();

        if(tagManager != null) {
            tagManager.logSelectContent("touchidEnableYesClickEvent");
        }
    }

    /**
     * Needs a target fragment set by whoever shows the dialog; request code 1002 with RESULT_OK
     * tells it the user agreed.
     */
    private void reportEnableResult() {
        getTargetFragment().onActivityResult(1002, Activity.RESULT_OK, new Intent());
    }

    private void onEnableMaybeClicked(DialogInterface dialog,
                                      int which) {
        if(tagManager != null) {
            tagManager.logSelectContent("touchidEnableMaybeClickEvent");
        }

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(2131492976,
                null);

        SCTextView fingerprintMain = view.findViewById(R.id.dialog_fingerprint_main_text);
        SCTextView fingerprintHint = view.findViewById(R.id.dialog_fingerprint_hint);

        fingerprintMain.setText(2131886484);
        // This prompt has no hint line; GONE also removes the space it would take in the shared
        // layout.
        fingerprintHint.setVisibility(View.GONE);

        // Positive goes to the enable answer and negative to the maybe answer; there is no neutral
        // button.
        builder.setView(view)
                .setPositiveButton(2131887532,
                        (dialog, which) -> onEnableYesClicked(dialog, which))
                .setNegativeButton(2131886827,
                        (dialog, which) -> onEnableMaybeClicked(dialog, which));

        return builder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are injected here, before onCreateDialog or any button click can run.
        super.onCreate(savedInstanceState);

        ((SCApplication) getContext().getApplicationContext())
                .getAppComponents()
                .inject(this);
    }
}
