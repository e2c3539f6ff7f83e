/*
 * Wraps a GetVaultRequest so serialized output nests it under a GetVaultRequest key.
 */
package com.brivivel.bps.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetVaultRequestBody(
    @SerialName("GetVaultRequest") val getVaultRequest: GetVaultRequest
)
