package com.brivivel.sydera.model.qr.order

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.core.model.secureapi.TicketsResponse
import com.brivivel.core.model.tickets.qr.QROrderItem

/**
 * A data class representing the response from a GetQR ticket query
 *
 * @param orderItems A list of QR order items
 */
data class GetQrTicketResponse(

    @JsonProperty("orderItems")
    var orderItems: List<QROrderItem>? = null

) : TicketsResponse()
