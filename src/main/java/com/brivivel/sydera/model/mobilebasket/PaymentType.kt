/*
 * Four serializable payment kinds, each encoded under a camelCase serial name, such as
 * ZERO_PAYMENT as zeroPayment.
 */
package com.brivivel.sydera.model.mobilebasket

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class PaymentType {
    @SerialName("newPayment") NEW_PAYMENT,
    @SerialName("existingPayment") EXISTING_PAYMENT,
    @SerialName("nonceDigitalPayment") NONCE_DIGITAL_PAYMENT,
    @SerialName("zeroPayment") ZERO_PAYMENT
}
