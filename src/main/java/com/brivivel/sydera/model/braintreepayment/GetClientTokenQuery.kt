/*
 * Wraps a GetClientTokenRequest so serialization nests it under the "GetClientTokenRequest" key.
 */
package com.brivivel.sydera.model.braintreepayment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetClientTokenQuery(
    @SerialName("GetClientTokenRequest")
    val request: GetClientTokenRequest
)
