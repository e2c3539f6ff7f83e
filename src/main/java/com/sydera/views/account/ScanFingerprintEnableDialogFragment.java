/*
 * Asks the user whether to turn on fingerprint sign-in. Yes calls enableTouchId, which sets the
 * flag in TouchIdManager and reports request code 1002 with RESULT_OK to the target fragment.
 * Maybe later only sends a tag event and dismisses the dialog. The fields are injected by the
 * subclass before onCreate.
 */
package com.sydera.views.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.TouchIdManager;

public class ScanFingerprintEnableDialogFragment extends DialogFragment {

    TouchIdManager touchIdManager;

    BrivivelTagManager tagManager;

    LayoutInflater inflater;

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = inflater.inflate(R.layout.fingerprint_scan_dialog, null);
        TextView header = (TextView)view.findViewById(R.id.header);
        TextView body = (TextView)view.findViewById(R.id.body);
        header.setText(R.string.enable_fingerprint_for_brivivel);
        // The shared layout's body text is hidden, so only the header question is shown.
        body.setVisibility(View.GONE);

        builder.setView(view)
             .setPositiveButton(R.string.yes, (dialog, id) -> {
                 // Enabling runs before the tag event, so if enableTouchId throws, for example
                 // when there is no target fragment, the tag is not sent.
                 enableTouchId();

                 if(tagManager != null) {
                     tagManager.sendTag("touchidEnableYesClickEvent", null);
                 }
             })
             .setNegativeButton(R.string.maybe_later, (dialog, id) -> {
                 if(tagManager != null) {
                     tagManager.sendTag("touchidEnableMaybeClickEvent", null);
                 }

                 if(dialog != null) {
                    dialog.dismiss();
                 }
             });

        return builder.create();
    }

    private void enableTouchId() {
        touchIdManager.setTouchIdEnabled(true);
        // A target fragment must be set, because getTargetFragment returns null otherwise.
        getTargetFragment().onActivityResult(1002, Activity.RESULT_OK, new Intent());
    }
}
