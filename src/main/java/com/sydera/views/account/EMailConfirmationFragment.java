/*
 * Confirms the email in emailField and hands it back to the calling activity as a result, or opens
 * a no-internet overlay when offline. restoreEmail refills the field from savedEmail, or leaves
 * the screen when there is nothing to restore.
 */
package com.sydera.views.account;

import android.app.Activity;
import android.content.Intent;

import com.sydera.logic.BrivivelTagManager;
import com.sydera.views.alert.NoInternetErrorOverlayFragment_;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.common.component.SCEditText;

public class EMailConfirmationFragment extends BaseFragmentWithTopBar {

    String savedEmail;

    SCEditText emailField;

    /**
     * Clears the selection and hides the keyboard first; an empty savedEmail backs out through the
     * activity's back press, and the field is marked sensitive on both paths.
     */
    void restoreEmail(){
        emailField.setSelected(false);
        this.hideKeyboard(emailField);
        if(!savedEmail.isEmpty())
            emailField.setText(savedEmail);
        else
            this.getActivity().onBackPressed();

        appSeeUtils.markSensitive(emailField);
    }

    @Override
    public boolean shouldShowBasket() {
        // Returns false so this screen requests no basket.
        return false;
    }

    @Override
    public String getGoogleTagName() {
        return "Register Confirm Screen";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen logs it and sends the open-screen tag
        // again.
        appSeeUtils.logScreen("emailCorrectRegistrationAlert");
        sendOpenScreenTag();
    }

    void submitEmail(){

        // Check network
        if(networkManager.isOnline()) {
            // Submit Tag
            getBrivivelTagManager().sendTag("accountFormSubmissionClickEvent", BrivivelTagManager.Tag.builder()
                    .screenName(this.getGoogleTagName())
                    .label(emailField.getText().toString()).build());

            // Send the approved email back to the calling activity
            Intent data = new Intent();
            // The result is set before onBackPressed so it is in place when the screen closes; the
            // caller reads is_email_approved and extra_email.
            data.putExtra("is_email_approved", true);
            data.putExtra("extra_email", emailField.getText().toString());
            if(getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().onBackPressed();
            }

        }else {

            // If offline with no navigation provider, nothing is shown and no result is set.
            if (getNavigationProvider() != null) {
                getNavigationProvider().openOverlay(NoInternetErrorOverlayFragment_.builder().build(), true);
            }

        }
    }
}
