/*
 * Serializable pair of tokenization type and token strings, keyed by property name.
 */
package com.brivivel.bps.models.gpay

import kotlinx.serialization.Serializable

@Serializable
data class TokenizationData(
    val type: String,
    val token: String
)
