/*
 * Tells the user that fingerprint sign-in needs setting up and offers to open the device settings.
 * Go to settings starts the Intent returned by TouchIdManager.getSetupIntent and then sends a tag
 * event; Maybe later sends a tag event and dismisses the dialog. The fields are injected by the
 * subclass before onCreate.
 */
package com.sydera.views.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.TouchIdManager;

public class ScanFingerprintNeedSetupDialogFragment extends DialogFragment {

    TouchIdManager touchIdManager;

    BrivivelTagManager tagManager;

    LayoutInflater inflater;

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = inflater.inflate(R.layout.fingerprint_scan_dialog, null);
        TextView header = (TextView)view.findViewById(R.id.header);
        TextView body = (TextView)view.findViewById(R.id.body);
        header.setText(R.string.fingerprint_scan_needs_setup);
        // Only the header is shown; the body text of the shared layout is hidden.
        body.setVisibility(View.GONE);

        builder.setView(view)
               .setPositiveButton(R.string.go_to_settings, (dialog, id) -> {
                   // The activity starts before the tag event, so if startActivity throws, for
                   // example ActivityNotFoundException when nothing handles the Intent, no tag is
                   // sent.
                   openSettings();

                   if(tagManager != null) {
                       tagManager.sendTag("touchidSetupYesClickEvent", null);
                   }
               })
               .setNegativeButton(R.string.maybe_later, (dialog, id) -> {
                   if(tagManager != null) {
                       tagManager.sendTag("touchidSetupMaybeClickEvent", null);
                   }

                   if(dialog != null) {
                     dialog.dismiss();
                   }
               });

        return builder.create();
    }

    private void openSettings() {
        // Starts the setup Intent from this fragment; no result is requested.
        startActivity(touchIdManager.getSetupIntent());
    }
}
