/*
 * Shown when the device has a scanner but no enrolled fingerprints and scanning is off. The yes
 * button opens the security settings screen through TouchIdManager.getSetupIntent and logs the
 * choice. The maybe button logs and dismisses. No result is sent back to a target fragment from
 * this dialog.
 */
package com.brivivel.sydera.views.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.brivivel.sydera.R;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TouchIdManager;
import com.brivivel.sydera.views.common.component.SCTextView;

public class ScanFingerprintNeedSetupDialogFragment extends DialogFragment {

    TouchIdManager touchIdManager;

    BrivivelTagManager tagManager;

    LayoutInflater inflater;

    public static ScanFingerprintNeedSetupDialogFragment newInstance() {
        return new ScanFingerprintNeedSetupDialogFragment();
    }

    private void onSetupYesClicked(DialogInterface dialog,
                                   int which) {
        // Launched from this fragment using the injected touchIdManager, which onCreate has set
        // before any button can be clicked.
        openSecuritySettings();

        if(tagManager != null) {
            tagManager.logSelectContent("touchidSetupYesClickEvent");
        }
    }

    private void onSetupMaybeClicked(DialogInterface dialog,
                                     int which) {
        if(tagManager != null) {
            tagManager.logSelectContent("touchidSetupMaybeClickEvent");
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

        fingerprintMain.setText(2131886580);
        // This prompt has no hint line; GONE also removes its space in the shared layout.
        fingerprintHint.setVisibility(View.GONE);



        // Positive opens settings and negative is the maybe answer; there is no neutral button.
        builder.setView(view)
                .setPositiveButton(2131886692,
                        (dialog, which) -> onSetupYesClicked(dialog, which))
                .setNegativeButton(2131886827,
                        (dialog, which) -> onSetupMaybeClicked(dialog, which));

        return builder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are injected here, before onCreateDialog builds the buttons that use them.
        super.onCreate(savedInstanceState);

        ((SCApplication) getContext().getApplicationContext())
                .getAppComponents()
                .inject(this);
    }

    /**
     * Relies on touchIdManager having been injected; a new settings intent is built on each click.
     */
    private void openSecuritySettings() {
        startActivity(touchIdManager.getSetupIntent());
    }
}
