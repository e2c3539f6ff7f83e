/*
 * Envelope that nests a refund request under the key RefundTicketRequest when serialized with
 * kotlinx.serialization.
 */
package com.brivivel.sydera.model.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefundTicketQuery(
    @SerialName("RefundTicketRequest")
    val getRefundTicketRequest: RefundTicketRequest
)
