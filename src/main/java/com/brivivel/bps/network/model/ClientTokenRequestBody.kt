/*
 * Serializable wrapper that holds exactly one client token request.
 */
package com.brivivel.bps.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClientTokenRequestBody(
    @SerialName("GetClientTokenRequest")
    val getClientTokenRequest: GetClientTokenRequest
)
