/*
 * Dialog fragment that shows an email address for confirmation and returns it on confirm.
 * onCreateView binds the field and button and reads emailAddress from the arguments. onViewCreated
 * runs after it, and it fills the field or dismisses the dialog when no address was passed. A
 * confirm tap calls sendResult, which hands an Intent to deliverResult.
 */
package com.brivivel.sydera.views.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.utils.Utils;
import com.brivivel.sydera.views.base.BaseDialogFragment;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCEditText;

public class EMailConfirmationFragment extends BaseDialogFragment {

    public static String TAG = "EMailConfirmationFragment";

    SCEditText emailField;
    SCButton confirmButton;

    /**
     * Stays empty unless the arguments carry an "emailAddress" key, and onViewCreated treats empty
     * as a reason to dismiss.
     */
    String emailAddress = "";

    /**
     * Create a new instance of this fragment
     *
     * @return A new instance of fragment EMailConfirmationFragment.
     */
    public static EMailConfirmationFragment newInstance(String emailAddress) {
        // Stored in the arguments under "emailAddress", the same key onCreateView reads back.
        Bundle args = new Bundle();
        args.putString("emailAddress", emailAddress);
        EMailConfirmationFragment fragment = new EMailConfirmationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        emailField.setSelected(false);

        // For a null or empty address the dialog is dismissed, if one exists, so no blank field is
        // shown.
        if (!Utils.isNullOrEmptyString(this.emailAddress)) {
            emailField.setText(this.emailAddress);
        } else {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    void sendResult() {
        // Sends the field's text at tap time under "extra_email", so any edit the user made is
        // returned, and "is_email_approved" is always true.
        Intent data = new Intent();
        data.putExtra("is_email_approved", true);
        data.putExtra("extra_email",emailField.getText().toString());
        deliverResult(Activity.RESULT_OK, data);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(
                2131558697,
                container,
                false
        );

        emailField = (SCEditText)view.findViewById(
                R.id.emailEditText
        );

        confirmButton = (SCButton)view.findViewById(
                R.id.confirmButton
        );



        Bundle bundle = getArguments();

        confirmButton.setOnClickListener(view1 -> onConfirmClicked(view1));

        // Read here in onCreateView so emailAddress is set before onViewCreated checks it.
        if (bundle != null) {
            if (bundle.containsKey("emailAddress")) {
                emailAddress = bundle.getString("emailAddress");
            }
        }

        return view;
    }

    private void onConfirmClicked(View v) {
        sendResult();
    }

    public String getGoogleTagName() {
        return "Register Confirm Screen";
    }
}
