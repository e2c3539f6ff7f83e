/*
 * Wraps one client token string read from the bpsClientToken JSON key.
 */
package com.brivivel.bps.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BpsClientToken(
    @SerialName("bpsClientToken")
    val bpsClientToken: String
)
