/*
 * Shows a note overlay before checkout: confirming either asks the user to confirm their password
 * in a separate activity started for a result, or closes the overlay and opens checkout. The
 * password answer comes back through onPasswordChecked, which only continues to checkout on
 * success. customerAccountManager must be assigned before confirmAndProceed runs.
 */
package com.sydera.views.buy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydera.R;
import com.sydera.logic.CustomerAccountManager;
import com.sydera.utils.appsee.AppSeeUtils;
import com.sydera.views.account.ConfirmPasswordFragment_;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentActivity_;
import com.sydera.views.buy.payment.MainCheckoutFragment_;

public class BasketNoteFragment extends OverlayFragment {

    CustomerAccountManager customerAccountManager;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppSeeUtils.startScreen("basketTicketInfoAlert");
    }

    /**
     * The account manager alone decides whether the password step is inserted before checkout.
     */
    void confirmAndProceed() {
        if (customerAccountManager.isPasswordConfirmationNeeded()) {
            requestPasswordConfirmation();
        } else {
            goToCheckout();
        }
    }

    /**
     * A failed or missing confirmation leaves the overlay open, so the user can retry or cancel.
     */
    void onPasswordChecked(boolean success) {
        if (success) {
            goToCheckout();
        }
    }

    private void goToCheckout() {
        // The overlay is closed first so that checkout is not shown underneath it.
        closeOverlay();
        navigator.navigateTo(MainCheckoutFragment_.builder());
    }

    void onCancelClicked() {
        closeOverlay();
    }

    private void requestPasswordConfirmation() {
        ConfirmPasswordFragment_.FragmentBuilder_ fragmentBuilder = ConfirmPasswordFragment_.builder()
                .question(getContext().getString(R.string.validation_password_question));

        // the answer comes back through onActivityResult with request code 1040
        SingleFragmentActivity_.intent(this)
                .fragmentBuilder(new SerializableFragmentBuilder(fragmentBuilder))
                .startForResult(1040);
    }
}
