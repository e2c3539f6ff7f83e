/*
 * Shows a dialog that asks the user to confirm a QR ticket transfer, naming the text passed to
 * newInstance. newInstance stores that text in the fragment arguments, and onCreateView reads it
 * back, binds the views, wires the two buttons and formats the text into the title. Confirm hides
 * the message view and forwards the click to confirmListener, while Cancel only dismisses the
 * dialog. showMessage lets the caller reveal status text afterwards.
 */
package com.brivivel.sydera.views.home.mytickets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.base.BaseDialogFragment;
import com.brivivel.sydera.views.common.component.SCTextView;

public class QRTicketTransferConfirmFragment extends BaseDialogFragment {

    private SCTextView titleView;
    private SCTextView messageView;

    private String transferText;

    /**
     * Shows the given message in the dialog.
     * @param message text to show
     */
    public void showMessage(String message) {
        // Uses the view bound in onCreateView, so call it only once the dialog's view exists;
        // before that messageView is null.
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    /**
     * Package-visible and null until assigned; while it is null, Confirm does nothing and the
     * dialog stays open.
     */
    View.OnClickListener confirmListener;

    private void confirmTransfer() {
        if (confirmListener != null) {
            // Clears the message from an earlier attempt before the listener runs, so the listener
            // can show a fresh one through showMessage.
            messageView.setVisibility(View.GONE);
            confirmListener.onClick(getView());
        }
    }

    @NonNull
    public static QRTicketTransferConfirmFragment newInstance(String title)
    {
        QRTicketTransferConfirmFragment mFragment = new QRTicketTransferConfirmFragment();
        Bundle mBundle = new Bundle();
        // The key is written as a literal here and must match the one read in onCreateView.
        mBundle.putString("QRTicketTransferConfirmFragment", title);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.qr_ticket_transfer_confirm_fragment, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Given a default, getString returns an empty string when the key is absent or null,
            // so transferText stays null only when there are no arguments.
            transferText = arguments.getString("QRTicketTransferConfirmFragment", "");
        }

        titleView = rootView.findViewById(R.id.tv_title);
        messageView = rootView.findViewById(R.id.progress);

        rootView.findViewById(R.id.transfer).setOnClickListener(this::onConfirmClick);
        rootView.findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);

        showTitle();

        return rootView;
    }

    private void showTitle() {
        if (transferText != null) {
            // The string resource is used as a format string, with transferText as its only
            // argument.
            titleView.setText(String.format(getResources().getString(R.string.qr_transfer_to), transferText));
        }
    }

    private void dismissFragment() {
        dismiss();
    }

    private void onConfirmClick(View view) {
        confirmTransfer();
    }

    private void onCancelClick(View view) {
        dismissFragment();
    }
}
