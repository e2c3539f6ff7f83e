/*
 * One order as Jackson maps it: item, order number, merchant reference and activation time, each
 * nullable and null by default, so a missing JSON field stays null.
 */
package com.brivivel.sydera.model.tickets.order

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.core.model.tickets.OrderItem
import java.util.Date

data class CustomerOrder(
    @JsonProperty(value = "orderItem")
    var orderItem: OrderItem? = null,

    @JsonProperty(value = "orderNumber")
    var orderNumber: String? = null,

    @JsonProperty(value = "merchantReference")
    var merchantReference: String? = null,

    @JsonProperty(value = "activationTime")
    var activationTime: Date? = null
)
