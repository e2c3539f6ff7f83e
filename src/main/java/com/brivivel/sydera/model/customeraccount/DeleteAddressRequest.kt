/*
 * Identifies the address to delete by its customer and address UUIDs, and sends a header with
 * them.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Leaving out header sends a default BaseHeader instance.
 */
@Serializable
data class DeleteAddressRequest(
    @SerialName("customerUuid")
    private val customerUuid: String,
    @SerialName("addressUuid")
    private val addressUuid: String,
    @SerialName("header")
    private val header: BaseHeader = BaseHeader()
)
