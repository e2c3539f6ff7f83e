/*
 * Wraps a single OrderItem so that it serializes nested under the key "orderItem".
 */
package com.brivivel.core.model.tickets.qr

import com.brivivel.core.model.tickets.OrderItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QROrderItem(
    @SerialName("orderItem")
    val orderItem: OrderItem
)
