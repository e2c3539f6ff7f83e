/*
 * Carries the customer and order item identifiers for a ticket refund, plus a header that falls
 * back to a new BaseHeader when omitted.
 */
package com.brivivel.sydera.model.order

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefundTicketRequest(
    @SerialName("customerUuid")
    val customerUuid: String,
    @SerialName("orderItemUuid")
    val orderItemUuid: String,
    @SerialName("header")
    val header: BaseHeader = BaseHeader()
)
