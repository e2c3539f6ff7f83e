/*
 * Serializable pairing of a gateway type with its gateway parameters.
 */
package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

@Serializable
data class TokenizationSpecification(
    val type: GatewayType,
    val parameters: GatewayParameters
)
