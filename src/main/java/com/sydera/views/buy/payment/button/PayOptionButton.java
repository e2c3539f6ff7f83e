/*
 * The shared contract of the single-option buttons: each one exposes the stream of payment types
 * it emits when tapped.
 */
package com.sydera.views.buy.payment.button;

import android.support.annotation.NonNull;

import com.sydera.logic.BraintreePaymentManager.PaymentMethodPresentationDetails;

import io.reactivex.Observable;

public interface PayOptionButton {

    @NonNull
    Observable<PaymentMethodPresentationDetails.PaymentType> getPayNow();

}
