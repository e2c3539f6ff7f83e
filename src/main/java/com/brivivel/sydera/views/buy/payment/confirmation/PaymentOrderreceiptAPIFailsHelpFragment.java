/*
 * Shows a help dialog with three choices: open the FAQ pages in the in-app web view, open a link
 * in an external browser, or close. onCreateView inflates the layout and wires each button to a
 * private handler, which calls openWebView, openInBrowser or dismiss. Both link texts come from
 * string resources.
 */
package com.brivivel.sydera.views.buy.payment.confirmation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.base.BaseDialogFragment;
import com.brivivel.sydera.views.menu.WebViewActivity;

public class PaymentOrderreceiptAPIFailsHelpFragment extends BaseDialogFragment {

    public static String TAG = "PaymentOrderreceiptAPIFailsHelpFragment";
    View faqButton;
    View browserButton;
    View dismissButton;

    private void onFaqClicked(View button) {
        openWebView();
    }

    private void onBrowserClicked(View button) {
        openInBrowser();
    }

    private void onDismissClicked(View button) {
        dismiss();
    }

    public static PaymentOrderreceiptAPIFailsHelpFragment newInstance(){
        return new PaymentOrderreceiptAPIFailsHelpFragment();
    }

    void openInBrowser() {
        // The address comes from a string resource and is parsed as it stands.
        Uri uri = Uri.parse(getString(2132018409));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed app handles ACTION_VIEW for this URI;
        // checking first avoids the ActivityNotFoundException that startActivity would throw, and
        // the dialog stays open and shows a message instead.
        if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showMessage("No application found to open URL");
        }
    }

    void openWebView() {
        // requireActivity throws IllegalStateException when the fragment is detached; unlike the
        // browser path, the dialog is dismissed after the web view starts.
        startActivity(WebViewActivity.newIntent(requireActivity(),
            getString(2132017876),
            getString(2132017877)));
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View layout = inflater.inflate(2131558747, container, false);
        faqButton = layout.findViewById(R.id.paymentOrderreceiptFailsHelp_faqButton);
        faqButton.setOnClickListener(button -> onFaqClicked(button));
        browserButton = layout.findViewById(R.id.paymentOrderreceiptFailsHelp_browserButton);
        browserButton.setOnClickListener(button -> onBrowserClicked(button));
        dismissButton = layout.findViewById(R.id.paymentOrderreceiptFailsHelp_dismissButton);
        dismissButton.setOnClickListener(button -> onDismissClicked(button));

        return layout;
    }


}
