/*
 * Serializable client-token response; the token is nullable, so callers must handle its absence
 * alongside the fields inherited from BaseHeaderResponse.
 */
package com.brivivel.sydera.model.braintreepayment

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetClientTokenResponse(
    @SerialName("clientToken")
    val clientToken: String?
) : BaseHeaderResponse()
