/*
 * Help overlay for a failed receipt request: it logs the screen on resume, opens the FAQ in a
 * separate single-fragment activity, opens the contact form URL in an external viewer, or closes
 * the overlay.
 */
package com.sydera.views.buy.payment.confirmation;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import com.sydera.R;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentActivity_;
import com.sydera.views.faq.FaqFragment_;

public class PaymentOrderreceiptAPIFailsHelpFragment extends OverlayFragment {

    Button contactUsButton;

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("pendingHelpAlert");
    }

    void openFaq() {
        SingleFragmentActivity_.intentFor(this).toAdd(new SerializableFragmentBuilder(FaqFragment_.builder())).start();
    }

    void contactUs() {
        Uri uri = Uri.parse(getString(R.string.sc_contact_form_url));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity is checked first because startActivity throws when no app handles the
        // ACTION_VIEW intent; a detached fragment also falls back to the toast.
        if(getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showToastResource(R.string.unable_to_open_url_message);
        }
    }

    void close() {
        closeOverlay(true);
    }
}
