/*
 * Builds a vertical panel that is shown when no payment method is set. Its card and PayPal buttons
 * feed one stream of payment types, and its Google Pay button pushes GOOGLE_PAY into a separate
 * subject. The child views and the merged stream exist only after onFinishInflate has run once,
 * and create triggers that by hand for views built in code. Callers subscribe to
 * getAddPaymentMethodClicked to add a method and to getPayNow to pay at once.
 */
package com.brivivel.sydera.views.buy.payment.button;

import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.brivivel.sydera.R;
import com.brivivel.sydera.logic.PaymentMethodItem;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import io.reactivex.subjects.PublishSubject;

public class NoMethodDefinedSection extends LinearLayout {

    /**
     * Stays null until onFinishInflate runs, so getAddPaymentMethodClicked returns null on a
     * section made with the bare constructor.
     */
    public Observable addPaymentMethodClicked;

    SCTextView messageText;

    SCButton cardButton;

    LinearLayout paypalButton;

    LinearLayout googlePayButton;

    /**
     * Lets onFinishInflate add the layout and bind the buttons only once, however many times it is
     * called.
     */
    private boolean inflated = false;

    private PublishSubject payNowSubject = PublishSubject.create();

    CompositeDisposable disposables = new CompositeDisposable();

    public static NoMethodDefinedSection create(Context context) {
        NoMethodDefinedSection buttonSection = new NoMethodDefinedSection(context);
        // A view built in code gets no inflate callback, so without this call the buttons and the
        // click stream would stay null.
        buttonSection.onFinishInflate();
        return buttonSection;
    }

    public NoMethodDefinedSection(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public Observable<PaymentMethodItem.PaymentType> getAddPaymentMethodClicked() {
        return addPaymentMethodClicked;
    }

    public PublishSubject getPayNow() {
        return payNowSubject;
    }

    private void onGooglePayClicked(View button) {
        payNowSubject.onNext(PaymentMethodItem.PaymentType.GOOGLE_PAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A disposed CompositeDisposable also disposes anything added to it later, straight away.
        disposables.dispose();
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated){
            inflated = true;
            // Adds the layout's children to this view itself, so the findViewById lookups below
            // search this section.
            inflate(getContext(), 2131558714, this);
            cardButton = (SCButton) findViewById(R.id.managePaymentMethods_card_addButton);
            paypalButton = (LinearLayout) findViewById(R.id.managePaymentMethods_paypal_addButton);
            googlePayButton = (LinearLayout) findViewById(R.id.managePaymentMethods_googlePay_payButton);
            messageText = (SCTextView) findViewById(R.id.managePaymentMethods_noneDefined_text);

            // Each card click maps to CARD and each PayPal click to PAYPAL, and the merge gives
            // subscribers one stream; RxView.clicks sets its click listener only when someone
            // subscribes.
            addPaymentMethodClicked = RxView.clicks(cardButton)
                .map((o) -> PaymentMethodItem.PaymentType.CARD)
                .mergeWith(RxView.clicks(paypalButton)
                    .map((o) -> PaymentMethodItem.PaymentType.PAYPAL));

            googlePayButton.setOnClickListener(button -> onGooglePayClicked(button));
        }
        super.onFinishInflate();
    }



}
