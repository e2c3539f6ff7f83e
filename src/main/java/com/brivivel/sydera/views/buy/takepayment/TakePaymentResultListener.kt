/*
 * Receives the outcomes sent by TakePaymentResultHandler.handleResult. Only onPaymentSuccess is
 * guaranteed a non-null order number, and the retry callback also gets the payment method to use
 * again.
 */
package com.brivivel.sydera.views.buy.takepayment

import com.brivivel.core.model.tickets.DiscountSettings

interface TakePaymentResultListener {

    fun onPaymentSuccess(
        isDelayedPaymentTaking: Boolean,
        orderNumber: String,
        discountSettings: DiscountSettings?
    )

    fun onPaymentCanceledForSaveFeature(orderNumber: String?)

    fun onPaymentSystemDeclined(orderNumber: String?)

    fun onPaymentRepeatableErrors(
        paymentMethod: PaymentMethod,
        isPaymentInPreferencesAvailable: Boolean,
        orderNumber: String?
    )

    fun onPaymentCanceledByUser(isDelayedPaymentTaking: Boolean, orderNumber: String?)
}
