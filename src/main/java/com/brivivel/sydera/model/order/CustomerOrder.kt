/*
 * Holds one customer order read from JSON, keeping the raw activationTime string next to a Date
 * parsed from it.
 */
package com.brivivel.sydera.model.order

import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.core.utils.DateUtils2
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Changing activationTimeWrapper later does not update activationTime. copy() parses it again, and
 * equals and hashCode leave it out.
 */
@Serializable
data class CustomerOrder(
    @SerialName("orderItem")
    var orderItem: OrderItem? = null,
    @SerialName("orderNumber")
    var orderNumber : String? = null,
    @SerialName("merchantReference")
    var merchantReference: String? = null,
    @SerialName("activationTime")
    var activationTimeWrapper: String? = null,
){
    // Parsed once from activationTimeWrapper when the order is created; not serialized
    @Transient
    var activationTime : Date? = DateUtils2.parseToDate(activationTimeWrapper)
}
