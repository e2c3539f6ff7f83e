/*
 * Payment types are encoded as two-letter codes rather than their constant names.
 */
package com.brivivel.sydera.model.braintreepayment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PaymentType {
    /**
     * Input must hold "pp" or "cc"; the text Paypal or CreditCard will not decode.
     */
    @SerialName("pp")
    Paypal,
    @SerialName("cc")
    CreditCard
}
