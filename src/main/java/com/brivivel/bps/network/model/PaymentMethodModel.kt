/*
 * Sealed set of three ways to fund a payment: a newly tokenized card, a Google Pay nonce, or a
 * stored card identified by its UUID.
 */
package com.brivivel.bps.network.model

import com.google.gson.annotations.SerializedName

sealed class PaymentMethodModel {
    data class NewCardPayment(val paymentToken: String,
                              @field:SerializedName("saveCard") val isSaveCard: Boolean,
                              val cardinalSessionId: String
    ) : PaymentMethodModel()

    data class GooglePayPayment(val noncePaymentToken: String,
                                val cardinalSessionId: String? = null,
                                val provider: DigitalProvider = DigitalProvider.GOOGLE) : PaymentMethodModel()

    data class StoredCardPayment(val paymentMethodUUID: String, val cardinalSessionId: String) : PaymentMethodModel()
}
