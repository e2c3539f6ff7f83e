/*
 * Wraps the order list, which is read from the singular JSON key customerOrder.
 */
package com.brivivel.sydera.model.tickets.order

import com.fasterxml.jackson.annotation.JsonProperty

data class CustomerOrders (
    @JsonProperty(value = "customerOrder")
    var customerOrders: List<CustomerOrder>? = null
)
