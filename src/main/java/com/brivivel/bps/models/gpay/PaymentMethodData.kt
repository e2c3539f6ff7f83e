/*
 * Carries a payment method's description, card info and tokenization data through kotlinx
 * serialization.
 */
package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodData(val description: String, val info: GoogleCardInfo, val tokenizationData: TokenizationData)
