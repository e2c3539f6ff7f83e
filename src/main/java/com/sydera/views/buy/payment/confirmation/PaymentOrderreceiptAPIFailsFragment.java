/*
 * Shows the completion screen used when the order-receipt step fails, with the complete string as
 * title, the title hidden and no basket. Each resume logs the screen and sends the open-screen
 * tag. observePaymentMethod sets the missing-tickets alert to setTypeOne, sends a success tag that
 * merges analyticsTag with the selected method, and swaps the receipt text for free transactions.
 * returnToTickets sends a click tag, opens the pending tickets screen in a new activity and
 * finishes this one. openHelp shows the help overlay when a navigation provider exists.
 */
package com.sydera.views.buy.payment.confirmation;

import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.BraintreePaymentManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager;
import com.sydera.utils.reactive.ErrorLoggingConsumer;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentActivity_;
import com.sydera.views.home.mytickets.MyTicketsFragment_;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PaymentOrderreceiptAPIFailsFragment extends BaseFragmentWithTopBar {

    /**
     * When true, observePaymentMethod replaces the receipt message with the free-transaction text.
     */
    boolean isFreeTransaction;
    /**
     * Optional base for the success tag. It may be null, and the send logic below handles that
     * case.
     */
    BrivivelTagManager.Tag analyticsTag;
    BraintreePaymentManager braintreePaymentManager;
    MyMissingTicketsAlertManager myMissingTicketsAlertManager2;
    /**
     * Must be bound before observePaymentMethod runs while isFreeTransaction is true, since it is
     * used without a null check.
     */
    TextView receiptMessageView;

    @Override
    public String getTitle() {
        return getString(R.string.complete);
    }

    @Override
    public boolean shouldShowBasket() {
        return false;
    }

    @Override
    public boolean isTitleVisible() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("paymentPending");
        sendOpenScreenTag();
    }

    void observePaymentMethod() {

        // Called before the subscription starts, so the alert type is set whatever the payment
        // method lookup returns.
        myMissingTicketsAlertManager2.setTypeOne();

        addDisposable(braintreePaymentManager
                .getSelectedPaymentMethod()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paymentMethod -> {
                    if (paymentMethod.hasValue()) {
                        BrivivelTagManager.Tag.TagBuilder builder;
                        // A passed-in tag keeps its fields, and only the method is set on top.
                        // Without a tag, a fresh builder carries just the method.
                        if (analyticsTag != null) {
                            builder = analyticsTag.toBuilder();
                        } else {
                            builder = BrivivelTagManager.Tag.builder();
                        }
                        getBrivivelTagManager().sendTag("successfulPaymentEvent", builder.method(paymentMethod.getValue().getTypeForAnalitycs()).build());
                    } else {
                        // With no selected method, the passed-in analytics tag is sent as the
                        // success tag only when one was passed in; otherwise nothing is sent.
                        if (analyticsTag != null) {
                            getBrivivelTagManager().sendTag("successfulPaymentEvent", analyticsTag.toBuilder().build());
                        }
                    }
                }, new ErrorLoggingConsumer(className)));

        // Runs right after subscribing, without waiting for the method lookup. It uses the
        // free-transaction string only, and otherwise the text is left as is.
        if (isFreeTransaction) {
            receiptMessageView.setText(R.string.payment_order_receipt_failed_free_transaction);
        }
    }

    void returnToTickets() {
        // The click tag names this screen through getGoogleTagName and is sent before navigating
        // away.
        getBrivivelTagManager().sendTag("refreshTicketsCompleteClickEvent", BrivivelTagManager.Tag.builder().screenName(getGoogleTagName()).build());

        // The tickets screen opens with the pending ticket header marked as coming from a
        // purchase.
        SingleFragmentActivity_.
                intentFor(getContext())
                .frg(new SerializableFragmentBuilder(MyTicketsFragment_.getPendingTicketHeader().fromPurchase(true)))
                .start();

        // When the fragment has no activity, the new activity still starts but nothing is
        // finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    void openHelp() {
        // Without a navigation provider, the help overlay is skipped. Otherwise it is shown, with
        // true passed as the second argument.
        if (getNavigationProvider() != null) {
            getNavigationProvider().displayOverlay(PaymentOrderreceiptAPIFailsHelpFragment_.newBuilder().build(), true);
        }
    }

}
