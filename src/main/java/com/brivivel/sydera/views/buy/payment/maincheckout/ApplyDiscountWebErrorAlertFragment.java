/*
 * Shows a discount error message in a dialog with two choices: OK opens a web page whose address
 * comes from a string resource formatted with the discount code, and Cancel only closes the
 * dialog. onCreateView wires both buttons and copies "errorMessage" and "discountCode" from the
 * arguments into fields that openWebPage reads later, so the code has to be set before OK is
 * tapped. Every path through openWebPage ends in dismiss().
 */
package com.brivivel.sydera.views.buy.payment.maincheckout;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.base.BaseDialogFragment;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public class ApplyDiscountWebErrorAlertFragment extends BaseDialogFragment {

    SCButton okButton;
    SCButton cancelButton;
    SCTextView messageView;
    String errorMessage = "";
    String discountCode;

    public ApplyDiscountWebErrorAlertFragment() {
        // Required empty public constructor
    }

    private void onOkClicked(View view){
        openWebPage();
    }

    private void onCancelClicked(View view){
        dismissDialog();
    }

    public void dismissDialog(){
        dismiss();
    }

    public void openWebPage(){
        // Without an activity there is no PackageManager to query, so the page is not opened, but
        // dismiss() still runs.
        if (getActivity() == null){
            dismiss();
            return;
        }

        PackageManager packageManager = getActivity().getPackageManager();
        // The resource string is a format that takes the discount code as its argument, and the
        // result is parsed as the URI for an ACTION_VIEW intent.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.apply_discount_web_error_alert_intent, discountCode)));
        // Verify that the intent will resolve to an activity
        if (intent.resolveActivity(packageManager) != null) {
            // Reached only when some activity handles the intent, so startActivity doesn't throw
            // ActivityNotFoundException.
            startActivity(intent);
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View layout = inflater.inflate(R.layout.fragment_apply_discount_web_error_alert_76, container, false);

        messageView = (SCTextView) layout.findViewById(R.id.message);
        okButton = (SCButton) layout.findViewById(R.id.ok_button);
        okButton.setOnClickListener(this::onOkClicked);
        cancelButton = (SCButton) layout.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this::onCancelClicked);

        // Each key is read on its own, so a missing key leaves only that field at its default.
        Bundle args = getArguments();
        if (args != null){
            if (args.containsKey("errorMessage")) {
                errorMessage = args.getString("errorMessage");
            }
            if (args.containsKey("discountCode")) {
                discountCode = args.getString("discountCode");
            }
        }
        messageView.setText(errorMessage);
        return layout;
    }
}
