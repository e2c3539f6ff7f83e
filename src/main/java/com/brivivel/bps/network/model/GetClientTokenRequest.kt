/*
 * Serializable request carrying the shared Header plus the requested token type string.
 */
package com.brivivel.bps.network.model

import kotlinx.serialization.Serializable

@Serializable
data class GetClientTokenRequest(
    val header: Header,
    val tokenType: String
)
