/*
 * A pay-option view for transactions that need no payment. selectFree pushes FREE into a subject
 * that callers read through getPayNow, and onViewBound is an empty hook that runs once the layout
 * is bound.
 */
package com.sydera.views.buy.payment.button;

import android.content.Context;
import android.support.constraint.ConstraintLayout;

import com.sydera.logic.BraintreePaymentManager.PaymentMethodPresentationDetails;

import io.reactivex.subjects.PublishSubject;

public class FreeTransactionButtonView extends ConstraintLayout implements PayOptionButton {

    /**
     * This is a PublishSubject, so FREE reaches only those subscribers present when selectFree
     * runs.
     */
    private PublishSubject<PaymentMethodPresentationDetails.PaymentType> payNowSubject = PublishSubject.create();

    public FreeTransactionButtonView(Context context) {
        super(context);
    }

    @Override
    public PublishSubject<PaymentMethodPresentationDetails.PaymentType> getPayNow() {
        return payNowSubject;
    }


    void selectFree() {
        payNowSubject.onNext(PaymentMethodPresentationDetails.PaymentType.FREE);
    }

    void onViewBound() {

    }



}
