package com.brivivel.sydera.model.tickets

import com.brivivel.core.model.secureapi.TicketsResponse

import java.io.Serializable

/**
 * Tickets response with the lowest ticket price
 */
class TicketsLowestPriceResponse(
    var ticketsLowestPrice: Float = 0f
) : TicketsResponse(), Serializable
