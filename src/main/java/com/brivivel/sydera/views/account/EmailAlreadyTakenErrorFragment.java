/*
 * Dialog fragment with three buttons for an email address that is already in use. Change-email and
 * login taps go to an EmailTakenListener, and cancel dismisses the dialog. The listener is set
 * through setEmailTakenListener after newInstance. Without it those two buttons do nothing, and
 * even with it the fragment does not dismiss itself for them.
 */
package com.brivivel.sydera.views.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.base.BaseDialogFragment;
import com.brivivel.sydera.views.common.component.SCButton;

public class EmailAlreadyTakenErrorFragment extends BaseDialogFragment {

    public interface EmailTakenListener {
        void onLoginSelected();
        void onChangeEmailSelected();
    }

    public static String TAG = "EmailAlreadyTakenErrorFragment";

    private SCButton changeEmailButton;
    private SCButton loginButton;
    private SCButton cancelButton;

    /**
     * Held only in this field and not in the arguments, so a fragment recreated by the system has
     * no listener until the setter is called again.
     */
    EmailTakenListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(2131558544, container, false);

        changeEmailButton = (SCButton) view.findViewById(R.id.changeEmailButton);
        changeEmailButton.setOnClickListener(v -> onChangeEmailClicked(v));

        loginButton = (SCButton) view.findViewById(R.id.loginButton);
        loginButton.setOnClickListener(v -> onLoginClicked(v));

        cancelButton = (SCButton) view.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(v -> onCancelClicked(v));

        return view;
    }

    private void onChangeEmailClicked(View view) {
        if (listener != null) {
            listener.onChangeEmailSelected();
        }
    }

    private void onLoginClicked(View view) {
        if (listener != null) {
            listener.onLoginSelected();
        }
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    public static EmailAlreadyTakenErrorFragment newInstance() {
        EmailAlreadyTakenErrorFragment fragment = new EmailAlreadyTakenErrorFragment();
        return fragment;
    }

    public void setEmailTakenListener(EmailTakenListener listener) {
        this.listener = listener;
    }
}
