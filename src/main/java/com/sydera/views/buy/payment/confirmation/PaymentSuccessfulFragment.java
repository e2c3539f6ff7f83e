/*
 * Screen shown after a successful payment. showConfirmation writes the order number, sends the
 * successful-payment analytics tag once the selected payment method is known, and switches the
 * title for free transactions. Navigation leaves through finishWithResultCode: onViewVisible and
 * goToHomeScreen both use 1004 and goToMyTickets uses 1003, while goToHowToUse shows an overlay
 * without leaving. The two overrides that return false turn off screen tagging and the basket.
 */
package com.sydera.views.buy.payment.confirmation;

import android.view.View;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.BraintreePaymentManager;
import com.sydera.logic.BrivivelTagManager.Tag;
import com.sydera.utils.reactive.ErrorLoggingConsumer;
import com.sydera.utils.reactive.Optional;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.buy.ticketsviews.HowToUseTicketFragment_;
import com.sydera.views.common.component.SCTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PaymentSuccessfulFragment extends BaseFragmentWithTopBar {

    String orderNumber;

    boolean freeTransaction;

    TextView orderNumberText;

    SCTextView titleText;

    SCTextView helpText;

    BraintreePaymentManager paymentManager;

    Tag successfulPaymentTag;


    @Override
    public boolean shouldSendTags() {
        return false;
    }

    @Override
    public boolean shouldShowBasket() {
        return false;
    }

    @Override
    public void onViewVisible() {
        // When the base class reports the view visible, the screen finishes with 1004, the same
        // code goToHomeScreen uses, but without sending a click tag.
        finishWithResultCode(1004);
    }

    @Override
    public String getTitle() {
        return getString(R.string.complete);
    }

    @Override
    public boolean isTitleVisible() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("paymentSuccess");
        sendOpenScreenTag();
    }

    void showConfirmation() {
        // The order-number view is marked sensitive before it receives the formatted number.
        appSeeUtils.markSensitive(orderNumberText);
        orderNumberText.setText(String.format(getResources().getString(R.string.order_number), orderNumber));

        // The payment-method lookup runs on the io scheduler and its result arrives on the main
        // thread; a failure goes to ErrorLoggingConsumer instead, so no tag is sent then.
        addDisposable(paymentManager.getSelectedPaymentMethod()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<BraintreePaymentManager.PaymentMethodPresentationDetails>>() {
            @Override
            public void accept(Optional<BraintreePaymentManager.PaymentMethodPresentationDetails> optional) throws Exception {
                // When a method is known, the passed tag, or a new one, is sent with the method
                // added. With no method, the passed tag is sent, and only if a tag was passed in.
                if(optional.hasValue()) {
                    Tag.TagBuilder builder;
                    if (successfulPaymentTag != null) {
                        builder = successfulPaymentTag.toBuilder();
                    } else {
                        builder = Tag.builder();
                    }
                    getBrivivelTagManager().sendTag("successfulPaymentEvent",
                            builder.method(optional.getValue().getTypeForAnalitycs())
                                    .build());
                } else if (successfulPaymentTag != null) {
                    getBrivivelTagManager().sendTag("successfulPaymentEvent", successfulPaymentTag);
                }
            }
            }, new ErrorLoggingConsumer(logger)));

        // Only the free case changes the layout; otherwise the title and the help text stay as
        // inflated.
        if (freeTransaction) {
            titleText.setText(R.string.succesfull_paymant_title_free_transaction);
            helpText.setVisibility(View.GONE);
        }
    }

    void goToMyTickets() {
        getBrivivelTagManager().sendTag("goToMyTicketsClickEvent", Tag.builder()
                .screenName(getGoogleTagName())
                .build());
        // 1003 returns to the tickets, 1004 to the home screen
        finishWithResultCode(1003);
    }

    void goToHowToUse() {
        getNavigationProvider().displayOverlay(HowToUseTicketFragment_.builder().build(), false);
    }

    void goToHomeScreen() {
        getBrivivelTagManager().sendTag("goToHomeScreenClickEvent", Tag.builder()
                .screenName(getGoogleTagName())
                .build());
        finishWithResultCode(1004);
    }

}
