/*
 * Serializable enum of two token kinds, each encoded as its SerialName string.
 */
package com.brivivel.bps.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TokenType {
    @SerialName("CAPTURE_CONTEXT") CAPTURE_CONTEXT,
    @SerialName("CARDINAL") CARDINAL
}
