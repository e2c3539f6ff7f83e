/*
 * Builds the request body for adding a contactless card, nesting the customer UUID, nonce and a
 * Header under the AddContactlessPaymentCardRequest key.
 */
package com.brivivel.sydera.model.contactless

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.customeraccount.Header

class AddContactlessPaymentCardQuery(customerUuid: String, nonce: String) {

    @JsonProperty("AddContactlessPaymentCardRequest")
    val addContactlessCardRequest = AddContactlessCardRequest(customerUuid, nonce)

    class AddContactlessCardRequest(
        @JsonProperty("customerUuid")
        val customerUuid: String,
        @JsonProperty("nonce")
        val nonce:String
    ) {

        // Each request object builds its own new Header when it is constructed.
        @JsonProperty("header")
        val header = Header()

    }
}
