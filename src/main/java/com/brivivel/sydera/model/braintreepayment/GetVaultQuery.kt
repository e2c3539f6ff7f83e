/*
 * Serializable wrapper that nests a GetVaultRequest under the capitalized JSON key
 * "GetVaultRequest".
 */
package com.brivivel.sydera.model.braintreepayment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetVaultQuery(
    @SerialName("GetVaultRequest")
    val request: GetVaultRequest
)
