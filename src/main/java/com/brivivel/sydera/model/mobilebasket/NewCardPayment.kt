/*
 * Serializable card-payment payload; the Boolean isSaveCard is encoded under the key saveCard.
 */
package com.brivivel.sydera.model.mobilebasket

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class NewCardPayment(
    val paymentToken: String,
    @SerialName("saveCard") val isSaveCard: Boolean,
    val cardinalSessionId: String
)
