/*
 * Shows a dialog with a discount error message and one OK button that closes it. onCreateView
 * reads the text from the fragment's arguments under the key "errorMessage", the same key
 * ApplyDiscountErrorAlertFragmentArgs uses, and puts it into the message view.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.base.BaseDialogFragment;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Dialog showing a discount error message from its arguments, with one OK button that calls dismiss().
 */
public class ApplyDiscountErrorAlertFragment extends BaseDialogFragment {

    View okButton;
    SCTextView messageView;
    /**
     * Stays empty when the arguments lack the key, so the message view then shows no text.
     */
    String errorMessage = "";

    public ApplyDiscountErrorAlertFragment() {
        // Required empty public constructor
    }

    private void onOkClicked(View view){
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View layout = inflater.inflate(R.layout.fragment_apply_discount_error_alert, container, false);

        messageView = (SCTextView) layout.findViewById(R.id.message);
        okButton = layout.findViewById(R.id.ok_button);
        okButton.setOnClickListener(this::onOkClicked);

        // Arguments are read on every view creation, so a recreated view shows the same message
        // again.
        Bundle args = getArguments();
        if (args != null && args.containsKey("errorMessage")){
            errorMessage = args.getString("errorMessage");
        }
        messageView.setText(errorMessage);
        return layout;
    }
}
