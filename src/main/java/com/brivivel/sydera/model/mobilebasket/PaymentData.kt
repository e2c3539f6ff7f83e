/*
 * Serializable pair of a token type and its string data.
 */
package com.brivivel.sydera.model.mobilebasket

import kotlinx.serialization.Serializable

@Serializable
data class PaymentData(
    val tokenType: PaymentTokenType,
    val data: String
)
