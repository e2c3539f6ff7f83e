/*
 * Wraps the JSON customerOrder array as a list of orders, which is null when absent.
 */
package com.brivivel.sydera.model.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomerOrders(
    @SerialName("customerOrder")
    var customerOrders: List<CustomerOrder>? = null,
)
