/*
 * Overlay shown before checkout. Confirming either goes straight to the main checkout screen or,
 * when the account manager requires a password prompt, first opens a password confirmation screen
 * whose answer arrives through onPasswordResult. Cancelling and proceeding both close the overlay.
 */
package com.sydera.views.buy.basket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydera.R;
import com.sydera.logic.CustomerAccountManager;
import com.sydera.views.account.ConfirmPasswordFragment_;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentActivity_;
import com.sydera.views.buy.payment.maincheckout.MainCheckoutFragment_;

public class BasketNoteFragment extends OverlayFragment {

    /**
     * Package-private so the subclass can inject it; null until that happens.
     */
    CustomerAccountManager customerAccountManager;

    void checkPasswordOrProceed() {
        if (customerAccountManager.isPasswordPromptRequired()){
            requestPassword();
        } else {
            proceedToCheckout();
        }
    }

    private void requestPassword() {
        ConfirmPasswordFragment_.FragmentBuilder_ fragmentBuilder = ConfirmPasswordFragment_
                .builder()
                .question(getContext().getString(R.string.validation_password_question));

        // 1040 is the same request code that BasketNoteFragment_.onActivityResult matches to read
        // the password answer.
        SingleFragmentActivity_
                .intentFor(this)
                .fragmentBuilder(new SerializableFragmentBuilder(fragmentBuilder))
                .a(1040);
    }

    /**
     * A rejected or missing answer leaves the overlay open and does nothing else.
     */
    void onPasswordResult(boolean isPasswordApproved) {
        if (isPasswordApproved){
            proceedToCheckout();
        }
    }

    /**
     * Both routes to checkout pass through here, so the overlay is always closed before the
     * checkout screen is requested.
     */
    private void proceedToCheckout() {
        closeOverlay();
        navigator.transitToFragmentBuilder(MainCheckoutFragment_.builder());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appSeeUtils.logScreen("basketTicketInfoAlert");
    }

    void onCancel(){
        closeOverlay();
    }
}
