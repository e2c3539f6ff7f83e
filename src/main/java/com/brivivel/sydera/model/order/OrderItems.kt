/*
 * Wraps a nullable orderItem list, serializable by both kotlinx.serialization and
 * java.io.Serializable, and defaults to null.
 */
package com.brivivel.sydera.model.order

import com.brivivel.core.model.tickets.OrderItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class OrderItems(
    @SerialName("orderItem")
    var orderItem: List<OrderItem>? = null
) : java.io.Serializable
