/*
 * Holds the recent mobile tickets result, and can be written by kotlinx.serialization, by Java
 * serialization, and as a Cacheable.
 */
package com.brivivel.sydera.model.order

import com.brivivel.core.cache.Cacheable
import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * orderItems is copied from tickets only at construction, so later changes to tickets leave it
 * unchanged; null tickets give an empty list.
 */
@Serializable
data class GetCustomersRecentMobileTicketsResponse(
    @SerialName("tickets")
    var tickets: Tickets? = null,
) : BaseHeaderResponse(), JavaSerializable, Cacheable {

    // Derived from the tickets by default; not part of equals/hashCode/toString/copy
    var orderItems: List<OrderItem> = tickets?.orderItems ?: emptyList()

    /**
     * Returns the same size class whatever the ticket count.
     */
    override fun estimatedSizeClass(): Int = 1
}
