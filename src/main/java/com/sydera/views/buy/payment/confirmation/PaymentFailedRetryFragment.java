/*
 * Shows the payment-failed screen that offers a retry. On each resume it sends the open-screen tag
 * and, when a payment method is selected, a failed-payment tag. startBraintreePayment relaunches
 * the payment activity for request 2003 with the stored basket and merchant reference, and
 * handlePaymentResult routes its outcome. RESULT_OK opens the success screen with the returned
 * order number. Code 3 moves to the fraud failure screen, and code 6 opens the order-receipt
 * failure screen in a new activity and finishes this one.
 */
package com.sydera.views.buy.payment.confirmation;

import android.app.Activity;
import android.content.Intent;

import com.sydera.R;
import com.sydera.logic.BraintreePaymentManager;
import com.sydera.logic.SecureUserInfoManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.utils.reactive.ErrorLoggingConsumer;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentActivity_;
import com.sydera.views.buy.braintreepayments.SCBraintreeActivity_;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PaymentFailedRetryFragment extends BaseFragmentWithTopBar {

    /**
     * Read from the arguments by the subclass. It stays null when the argument is absent and is
     * passed unchanged to paymentMethodMode.
     */
    String paymentMethodUuid;
    SecureUserInfoManager secureUserInfoManager;
    BraintreePaymentManager braintreePaymentManager;

    @Override
    public String getTitle() {
        return getString(R.string.payment_failed);
    }

    @Override
    public boolean shouldShowBasket() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        sendOpenScreenTag();
        
        addDisposable(braintreePaymentManager
                .getSelectedPaymentMethod()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paymentMethod -> {
                    if (paymentMethod.hasValue()) {
                        getBrivivelTagManager().sendTag("failedPaymentEvent", BrivivelTagManager.Tag.builder().method(paymentMethod.getValue().getTypeForAnalitycs()).build());
                    }
                }, new ErrorLoggingConsumer(className)));

    }

    /**
     * Request code 2003 must match the case in the subclass's onActivityResult, or the result
     * never reaches handlePaymentResult.
     */
    void startBraintreePayment() {
        SCBraintreeActivity_.intentBuilder(this)
                .basketUuid(secureUserInfoManager.getBasketUuid())
                .merchantReference(secureUserInfoManager.getMerchantReference())
                .paymentMethodMode(paymentMethodUuid)
                .startForResult(2003);
    }

    /**
     * Any other result code, RESULT_CANCELED among them, does nothing and leaves this screen in
     * place.
     */
    void handlePaymentResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            showToastResource(R.string.payment_success);
            // Expects data to be non-null on RESULT_OK. A missing extra gives a null order number
            // to the success screen.
            String orderReference = data.getStringExtra("orderNumber");
            PaymentSuccessfulFragment_.FragmentBuilder_ builder = PaymentSuccessfulFragment_.builder().withOrderNumber(orderReference);
            getNavigationProvider().transitToFragment(builder);
        } else if (resultCode == 3) {
            getNavigationProvider().transitToFragment(PaymentFailedFraudFragment_.builder());
            showToastResource(R.string.payment_cancel_or_error);
        } else if (resultCode == 6) {
            // The receipt screen is hosted in a new single-fragment activity before this activity
            // is finished. The toast after finish still goes through the subclass's viewDestroyed
            // guard.
            SingleFragmentActivity_.intentFor(getContext()).frg(new SerializableFragmentBuilder(
                    PaymentOrderreceiptAPIFailsFragment_.newBuilder()
            )).start();
            getActivity().finish();
            showToastResource(R.string.payment_order_receipt_api_error);
        }
    }

}
