/*
 * Pairs a stored payment method's UUID with a cardinalSessionId for JSON serialization.
 */
package com.brivivel.sydera.model.mobilebasket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails when either key is missing.
 */
@Serializable
data class StoredCardPayment(
    @SerialName("paymentMethodUUID")
    val paymentMethodUUID: String,
    @SerialName("cardinalSessionId")
    val cardinalSessionId: String
)
