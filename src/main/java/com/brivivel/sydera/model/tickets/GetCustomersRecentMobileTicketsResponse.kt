/*
 * Cacheable response whose order items Jackson fills from a nested tickets object during
 * deserialization, reporting size class 1.
 */
package com.brivivel.sydera.model.tickets

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.core.cache.Cacheable
import com.brivivel.core.model.secureapi.TicketsResponse
import com.brivivel.core.model.tickets.OrderItem

import java.io.Serializable

class GetCustomersRecentMobileTicketsResponse : TicketsResponse(), Serializable, Cacheable {
    var orderItems: List<OrderItem> = listOf()

    override fun estimatedSizeClass(): Int {
        return 1
    }

    @JsonProperty("tickets")
    fun setTickets(map: Map<String, List<OrderItem>>) {
        // Items sit under the orderItem key, and a missing key yields an empty list rather than
        // null.
        orderItems = map["orderItem"] ?: listOf()
    }
}
