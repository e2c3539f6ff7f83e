/*
 * A pay-option view for Android Pay. selectAndroidPay pushes ANDROID_PAY into the subject returned
 * by getPayNow, which the section view subscribes into its own pay-now stream.
 */
package com.sydera.views.buy.payment.button;

import android.content.Context;
import android.widget.RelativeLayout;

import com.sydera.logic.BraintreePaymentManager.PaymentMethodPresentationDetails;

import io.reactivex.subjects.PublishSubject;

public class PayWithAndroidPayButtonView extends RelativeLayout implements PayOptionButton {


    /**
     * A PublishSubject: any emission made before something subscribes is lost.
     */
    private PublishSubject<PaymentMethodPresentationDetails.PaymentType> payNowSubject = PublishSubject.create();

    public PayWithAndroidPayButtonView(Context context) {
        super(context);
    }

    @Override
    public PublishSubject<PaymentMethodPresentationDetails.PaymentType> getPayNow() {
        return payNowSubject;
    }

    void selectAndroidPay() {
        payNowSubject.onNext(PaymentMethodPresentationDetails.PaymentType.ANDROID_PAY);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
