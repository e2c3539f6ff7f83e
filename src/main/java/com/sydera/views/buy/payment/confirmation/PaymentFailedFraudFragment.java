/*
 * Shows the payment-failed screen that the retry flow opens on result code 3, with the
 * payment-failed string as its title and the basket hidden. On each resume it logs the screen,
 * sends the open-screen tag and asks the payment manager for the selected payment method. When a
 * method is present, it sends a failed-payment tag that carries the method's analytics type.
 */
package com.sydera.views.buy.payment.confirmation;

import com.sydera.R;
import com.sydera.logic.BraintreePaymentManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.utils.reactive.ErrorLoggingConsumer;
import com.sydera.views.base.BaseFragmentWithTopBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PaymentFailedFraudFragment extends BaseFragmentWithTopBar {


    /**
     * Filled by the subclass's injectDependencies before super.onCreate, so it is set by the time
     * onResume subscribes.
     */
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
        appSeeUtils.logScreen("paymentFailure");
        sendOpenScreenTag();

        // The lookup runs on the io scheduler and its result arrives on the main thread. The
        // subscription is handed to addDisposable, and errors only go to an ErrorLoggingConsumer
        // named with className.
        addDisposable(braintreePaymentManager
                .getSelectedPaymentMethod()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paymentMethod -> {
                    // An empty result sends no tag at all, so the failure goes untagged when no
                    // method is selected.
                    if (paymentMethod.hasValue()) {
                        getBrivivelTagManager().sendTag("failedPaymentEvent", BrivivelTagManager.Tag.builder().method(paymentMethod.getValue().getTypeForAnalitycs()).build());
                    }
                }, new ErrorLoggingConsumer(className)));
    }
}
