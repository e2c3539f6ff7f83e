/*
 * Serializable card summary in which only the cardholder name may be null, so decoding fails when
 * any other field is missing.
 */
package com.brivivel.bps.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CardDetails(
    val cardType: String,
    val cardholderName: String?,
    val maskedNumber: String,
    val expirationMonth: String,
    val isExpired: Boolean
)
