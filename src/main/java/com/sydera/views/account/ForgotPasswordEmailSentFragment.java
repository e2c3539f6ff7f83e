/*
 * Overlay shown after a password-reset email is sent. The fromConfirmPassword flag decides whether
 * its button closes the overlay or asks a listener to go back.
 */
package com.sydera.views.account;

import com.sydera.R;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.common.component.SCButton;

public class ForgotPasswordEmailSentFragment extends OverlayFragment {

    SCButton goBackButton;
    boolean fromConfirmPassword = false;

    public interface OnForgotPassworListener{
        void onGoBackRequested();
    }

    OnForgotPassworListener listener;

    void updateButtonLabel(){
        // Only the confirm-password case changes the label; otherwise the text from the layout
        // stays.
        if( fromConfirmPassword ) {
            goBackButton.setText(R.string.close);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("passwordRecoveryAlert");
    }

    void handleGoBack(){
        if( fromConfirmPassword ) {
            dismissOverlay();
        }else{
            // With no listener set, the tap does nothing.
            if (listener != null) {
                listener.onGoBackRequested();
            }
        }
    }

    public void setOnForgotPassworListener(OnForgotPassworListener listener){
        this.listener = listener;
    }

    @Override
    public boolean isRootOverlay() {
        return true;
    }
}
