/*
 * Deserializes a payment method, reading its UUID from the "paymentMethodUUID" JSON key; all five
 * fields are non-null without defaults, so each is required.
 */
package com.brivivel.bps.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethod (
    @SerialName("paymentMethodUUID")
    val paymentMethodUuid: String,
    val paymentType: String,
    val emailAddress: String,
    val billingAddress: BillingAddress,
    val cardDetails: CardDetails
) {
    /**
     * Spells out data-class-style text by concatenating every field in declaration order.
     */
    override fun toString(): String =
        "PaymentMethod(paymentMethodUuid=" + paymentMethodUuid + ", paymentType=" + paymentType +
            ", emailAddress=" + emailAddress + ", billingAddress=" + billingAddress +
            ", cardDetails=" + cardDetails + ")"
}
