/*
 * Response to a customer-orders request, adding the order list under the customerOrders key to
 * what TicketsResponse carries.
 */
package com.brivivel.sydera.model.tickets.order

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.core.model.secureapi.TicketsResponse

data class GetCustomerOrderResponse (
    @JsonProperty("customerOrders")
    var customerOrderWrapper: CustomerOrders? = null
) : TicketsResponse()
