/*
 * Shows a dialog reporting that a QR ticket transfer failed, under a title passed to newInstance.
 * The title travels through the fragment arguments under TITLE_ARGS and replaces the layout's
 * title only when it is not empty. One button opens the system wireless settings screen, and the
 * other dismisses the dialog.
 */
package com.brivivel.sydera.views.home.mytickets;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.utils.Utils;
import com.brivivel.sydera.views.base.BaseDialogFragment;
import com.brivivel.sydera.views.common.component.SCTextView;

public class QRTicketTransferFailureFragment extends BaseDialogFragment {

    /**
     * These fields are package-visible rather than private, so other classes in this package can
     * reach them.
     */
    SCTextView titleView;

    SCTextView messageView;

    ImageView iconView;

    String titleText;

    @NonNull
    public static QRTicketTransferFailureFragment newInstance(String title) {
        Bundle mBundle = new Bundle();
        mBundle.putString("TITLE_ARGS", title);
        QRTicketTransferFailureFragment mFragment = new QRTicketTransferFailureFragment();
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.qr_ticket_transfer_failure_fragment, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing or null value becomes an empty string, which showTitle treats the same as
            // no title.
            titleText = arguments.getString("TITLE_ARGS", "");
        }

        titleView = rootView.findViewById(R.id.tv_title);
        messageView = rootView.findViewById(R.id.error_msg);
        iconView = rootView.findViewById(R.id.icon);

        // The button with the qr_debugging id is wired to the wireless settings handler.
        rootView.findViewById(R.id.qr_debugging).setOnClickListener(this::onSettingsClick);
        rootView.findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);

        showTitle();

        return rootView;
    }

    void showTitle() {
        if (!Utils.isNullOrEmptyString(titleText)) {
            titleView.setText(titleText);
        }
    }

    void dismissFragment() {
        dismiss();
    }

    void openWirelessSettings() {
        // Starts the system wireless settings screen without dismissing the dialog, so the dialog
        // is still shown when the user comes back.
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    private void onSettingsClick(View view) {
        openWirelessSettings();
    }

    private void onCancelClick(View view) {
        dismissFragment();
    }
}
