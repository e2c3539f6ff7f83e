/*
 * Builds the request body for listing a customer's contactless cards, wrapping the customer UUID
 * and a Header under GetCustomerContactlessCardsRequest.
 */
package com.brivivel.sydera.model.contactless

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.customeraccount.Header

class GetCustomerContactlessCardsQuery (
    customerUuid: String
) {
    /**
     * Suppressing unused warnings fits here because these members are read by Jackson through
     * reflection during serialization.
     */
    @Suppress("unused")
    @JsonProperty("GetCustomerContactlessCardsRequest")
    val getCustomerContactlessCardsRequest = GetCustomerContactlessCardsRequest(customerUuid)

    @Suppress("unused")
    class GetCustomerContactlessCardsRequest(
        @JsonProperty("customerUuid") val customerUuid: String
    ) {

        @Suppress("unused")
        @JsonProperty("header")
        val header = Header()

    }

}
