/*
 * A vertical section shown when no payment method is set. bindClicks needs paymentManager and the
 * three button fields to be set first. It toggles the Android Pay button from isAndroidPayReady
 * and builds the two click streams that the getters expose as PaymentType values. The stored
 * subscription is disposed when the view leaves the window.
 */
package com.sydera.views.buy.payment.button;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.sydera.logic.BraintreePaymentManager;
import com.sydera.logic.BraintreePaymentManager.PaymentMethodPresentationDetails;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class NoMethodDefinedSection extends LinearLayout {

    BraintreePaymentManager paymentManager;

    /**
     * Stays null until bindClicks runs, so a caller that reads the getter earlier gets null.
     */
    private Observable<PaymentMethodPresentationDetails.PaymentType> addPaymentMethodClicked;


    public Observable<PaymentMethodPresentationDetails.PaymentType> getAddPaymentMethodClicked() {
        return addPaymentMethodClicked;
    }


    private Observable<PaymentMethodPresentationDetails.PaymentType> payWithAndroidPayClicked;


    public Observable<PaymentMethodPresentationDetails.PaymentType> getPayWithAndroidPay() {
        return payWithAndroidPayClicked;
    }

    View payWithCardButton;
    View payWithPaypalButton;
    View payWithAndroidPayButton;


    CompositeDisposable disposables = new CompositeDisposable();

    public NoMethodDefinedSection(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    void bindClicks() {

        // The first lambda shows the Android Pay button when ready is true and removes it from
        // layout otherwise. The empty error lambda leaves the visibility the layout gave it.
        disposables.a(
            paymentManager.isAndroidPayReady()
                .a(
                    (Boolean ready) -> payWithAndroidPayButton.setVisibility(ready ? VISIBLE : GONE),
                    (Throwable throwable) -> {
                    }
                )
        );

        // Each tap lambda ignores the click value and yields a fixed type: CARD for the card
        // button and PAYPAL for the PayPal button.
        addPaymentMethodClicked = RxView.a(payWithCardButton)
                .f(o -> PaymentMethodPresentationDetails.PaymentType.CARD)
                .a(RxView.a(payWithPaypalButton).f(o -> PaymentMethodPresentationDetails.PaymentType.PAYPAL));

        payWithAndroidPayClicked = RxView.a(payWithAndroidPayButton).f(o -> PaymentMethodPresentationDetails.PaymentType.ANDROID_PAY);


    }



    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposables.dispose();
    }
}
