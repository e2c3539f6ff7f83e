/*
 * Builds the request body for deleting a contactless card, nesting the customer UUID, the card
 * UUID and a Header under DeleteContactlessPaymentCardRequest.
 */
package com.brivivel.sydera.model.contactless

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.customeraccount.Header

class DeleteCustomerContactlessCardQuery (customerUuid: String, contactlessCardUuid:String) {

    @JsonProperty("DeleteContactlessPaymentCardRequest")
    val deleteContactlessPaymentCardRequest = DeleteContactlessPaymentCardRequest(customerUuid, contactlessCardUuid)

    class DeleteContactlessPaymentCardRequest(
        @JsonProperty("customerUuid")
        val customerUuid: String,
        @JsonProperty("contactlessCardUuid")
        val contactlessCardUuid: String
    ) {

        // Each request gets its own new Header when it is constructed.
        @JsonProperty("header")
        val header = Header()

    }
}
