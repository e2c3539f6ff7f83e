/*
 * Builds the body for a customer-orders request: the uuid is kept out of the top level and written
 * only inside the nested request, next to a default header.
 */
package com.brivivel.sydera.model.tickets.order

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.secureapi.Header

data class GetCustomerOrderQuery (
    @JsonIgnore
    var customerUuid: String? = null
) {
    /**
     * Set once when the query is constructed, so reassigning customerUuid afterwards leaves this
     * copy unchanged.
     */
    @JsonProperty("GetCustomerOrdersRequest")
    var request: GetCustomerOrderRequest = GetCustomerOrderRequest(customerUuid)

    data class GetCustomerOrderRequest (
        @JsonProperty("customerUuid")
        var customerUuid: String? = null,

        @JsonProperty("header")
        var header: Header = Header()
    )
}
