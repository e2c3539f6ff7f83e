/*
 * Shows a dialog confirming that QR tickets were transferred and stored. The text passed to
 * newInstance is kept in the arguments, read back in onCreateView and formatted into the title
 * view. The single button finishes the host activity.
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

public class QRTicketTransferSuccessFragment extends BaseDialogFragment {

    SCTextView titleView;

    SCTextView messageView;

    String messageText;

    @NonNull
    public static QRTicketTransferSuccessFragment newInstance(String title) {
        QRTicketTransferSuccessFragment mFragment = new QRTicketTransferSuccessFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("QRTicketTransferSuccessFragment", title);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.qr_ticket_transfer_success_fragment, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Because of the default, messageText is non-null whenever arguments exist.
            messageText = arguments.getString("QRTicketTransferSuccessFragment", "");
        }

        messageView = rootView.findViewById(R.id.error_msg);
        titleView = rootView.findViewById(R.id.tv_title);

        // Here the button with the cancel id acts as the Done button.
        rootView.findViewById(R.id.cancel).setOnClickListener(this::onDoneClick);

        showMessage();

        return rootView;
    }

    void showMessage() {
        if (messageText != null) {
            // Formats the text into titleView, not messageView, using the resource as a format
            // string; an empty messageText is still formatted in.
            titleView.setText(String.format(getResources().getString(R.string.qr_message_tickets_stored), messageText));
        }
    }

    void closeActivity() {
        // Finishes the whole host activity, which removes this dialog along with it instead of
        // only closing the dialog.
        getActivity().finish();
    }


    private void onDoneClick(View view) {
        closeActivity();
    }
}
