/*
 * Serializable request pairing a customer UUID with the shared Header for vault lookup.
 */
package com.brivivel.bps.network.model

import kotlinx.serialization.Serializable

@Serializable
data class GetVaultRequest(
    val customerUuid: String,
    val header: Header
)
