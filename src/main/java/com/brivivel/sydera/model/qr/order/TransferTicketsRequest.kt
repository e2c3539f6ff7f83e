/*
 * Ticket transfer request body; customer, order item and email default to null, and JvmOverloads
 * gives Java callers shorter constructors that fall back to these defaults.
 */
package com.brivivel.sydera.model.qr.order

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.customeraccount.Header

data class TransferTicketsRequest @JvmOverloads constructor(
    @JsonProperty("customerUuid")
    val customerUuid: String? = null,

    @JsonProperty("orderItemUuid")
    val orderItemUuid: String? = null,

    @JsonProperty("email")
    val email: String? = null,

    @JsonProperty("header")
    val header: Header = Header()
)
