/*
 * Jackson-mapped refund request naming a customer and an order item; header falls back to a fresh
 * Header() when not supplied.
 */
package com.brivivel.sydera.model.qr.order

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.customeraccount.Header

data class RefundTicketRequest constructor(
    @JsonProperty("customerUuid") val customerUuid: String,
    @JsonProperty("orderItemUuid") val orderItemUuid: String,
    @JsonProperty("header") val header: Header = Header(),
)
