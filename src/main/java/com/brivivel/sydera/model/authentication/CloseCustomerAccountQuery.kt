/*
 * Builds the JSON body for closing a customer account. The outer query nests the customer UUID,
 * the closure reason, the optional extra text and a header under CloseCustomerAccountRequest.
 */
package com.brivivel.sydera.model.authentication

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.customeraccount.Header

class CloseCustomerAccountQuery(customerUuid: String, closureReason: String, additionalInformation: String?) {
    @JsonProperty("CloseCustomerAccountRequest")
    val request: CloseCustomerAccountRequest = CloseCustomerAccountRequest(customerUuid, closureReason, additionalInformation)

    /**
     * The JSON field names come from the JsonProperty annotations, so renaming these Kotlin
     * properties leaves the serialized body unchanged.
     */
    class CloseCustomerAccountRequest(@JsonProperty("customerUuid") val customerUuid: String, @JsonProperty("closureReason") val closureReason: String, @JsonProperty("additionalInformation") val additionalInformation: String?) {
        // header values are sent blank
        @JsonProperty("header")
        val header: Header = Header().also {
            it.retailOperation = ""
            it.channel = ""
        }

    }
}
