/*
 * Lists the two payment method kinds, each encoded as its own uppercase name.
 */
package com.brivivel.sydera.model.braintreepayment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PaymentMethodType {
    @SerialName("CARD")
    CARD,
    @SerialName("PAYPAL")
    PAYPAL
}
