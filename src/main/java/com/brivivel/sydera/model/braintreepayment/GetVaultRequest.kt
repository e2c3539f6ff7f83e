package com.brivivel.sydera.model.braintreepayment

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for the customer's vault. The header defaults to a fresh BaseHeader, so callers need
 * only supply customerUuid.
 */
@Serializable
data class GetVaultRequest(
    @SerialName("customerUuid")
    val customerUuid: String,
    @SerialName("header")
    val header: BaseHeader = BaseHeader()
)
