/*
 * Serializable payment method entry pairing a type with its parameters and optional tokenization
 * specification.
 */
package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

/**
 * A missing tokenizationSpecification decodes to its null default.
 */
@Serializable
data class PaymentMethods(
    val type: PaymentMethodType,
    val parameters: PaymentMethodParameters,
    val tokenizationSpecification: TokenizationSpecification? = null,
)
