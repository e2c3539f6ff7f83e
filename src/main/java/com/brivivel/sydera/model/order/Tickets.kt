/*
 * Wraps a list of order items, serialized under the singular key "orderItem".
 */
package com.brivivel.sydera.model.order

import com.brivivel.core.model.tickets.OrderItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "orderItem" key decodes to an empty list.
 */
@Serializable
data class Tickets(@SerialName("orderItem") var orderItems: List<OrderItem> = emptyList())
