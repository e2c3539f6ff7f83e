/*
 * Dialog fragment with one OK button for a sent forgot-password email. A tap forwards to the
 * EmailSentListener set through setEmailSentListener. The fragment does not dismiss itself, so
 * closing is left to the listener, and with no listener the tap is ignored.
 */
package com.brivivel.sydera.views.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.base.BaseDialogFragment;
import com.brivivel.sydera.views.common.component.SCButton;

public class ForgotPasswordEmailSentFragment extends BaseDialogFragment {

    public interface EmailSentListener {
        void onOkSelected();
    }

    public static String TAG = "ForgotPasswordEmailSentFragment";

    /**
     * Kept only in this field, not in the arguments, so after system recreation it is null until
     * set again.
     */
    EmailSentListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(2131558701, container, false);

        SCButton okButton = (SCButton) view.findViewById(R.id.emailSentOKButton);
        okButton.setOnClickListener(v -> onOkClicked(v));

        return view;
    }

    private void onOkClicked(View v) {
        if (listener != null) {
            listener.onOkSelected();
        }
    }

    public static ForgotPasswordEmailSentFragment newInstance() {
        ForgotPasswordEmailSentFragment fragment = new ForgotPasswordEmailSentFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setEmailSentListener(EmailSentListener listener) {
        this.listener = listener;
    }
}
