/*
 * Builds the request body for renaming a contactless card, serializing the nickname as
 * cardholderName and the card UUID as contactlessCardUuid under
 * UpdateCustomerContactlessCardRequest.
 */
package com.brivivel.sydera.model.contactless

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.customeraccount.Header

class UpdateCustomerContactlessCardQuery(
    customerUuid: String,
    cardUuid: String,
    nickname: String
) {
    @Suppress("unused")
    @JsonProperty("UpdateCustomerContactlessCardRequest")
    val updateCustomerContactlessCardRequest =
        UpdateCustomerContactlessCardRequest(customerUuid, cardUuid, nickname)

    @Suppress("unused")
    class UpdateCustomerContactlessCardRequest(
        @get:JsonProperty("customerUuid") val customerUuid: String,
        @get:JsonProperty("contactlessCardUuid") val cardUuid: String,
        @get:JsonProperty("cardholderName") val nickname: String
    ) {

        @Suppress("unused")
        @JsonProperty("header")
        val header = Header()

    }

}
