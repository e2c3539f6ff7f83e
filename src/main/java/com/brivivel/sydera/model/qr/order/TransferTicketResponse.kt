/*
 * Extends TicketsResponse with a single result flag, which defaults to false when not set.
 */
package com.brivivel.sydera.model.qr.order

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.core.model.secureapi.TicketsResponse

data class TransferTicketResponse(
    @JsonProperty("result") var result: Boolean = false
) : TicketsResponse()
