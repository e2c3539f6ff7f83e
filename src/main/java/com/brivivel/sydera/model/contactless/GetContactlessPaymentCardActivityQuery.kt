/*
 * Builds the request body for a card's activity over a date range, wrapping the customer UUID,
 * card UUID, start and end dates, optional form factor and a Header under
 * GetContactlessPaymentCardActivityRequest.
 */
package com.brivivel.sydera.model.contactless

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.customeraccount.Header

class GetContactlessPaymentCardActivityQuery (
    customerUuid: String,
    contactlessCardUuid: String,
    startDate: String,
    endDate: String,
    formFactor: String? = null
) {
    @JsonProperty("GetContactlessPaymentCardActivityRequest")
    val getContactlessPaymentCardActivityRequest =
        GetContactlessPaymentCardActivityRequest(customerUuid, contactlessCardUuid, startDate, endDate, formFactor)

    /**
     * Both dates are plain strings passed through unchanged, and nothing here checks their format
     * or that the start comes before the end.
     */
    class GetContactlessPaymentCardActivityRequest(
        @JsonProperty("customerUuid")
        val customerUuid: String,
        @JsonProperty("contactlessCardUuid")
        val contactlessCardUuid:String,
        @JsonProperty("startDate")
        val startDate: String,
        @JsonProperty("endDate")
        val endDate: String,
        @JsonProperty("formFactor")
        val formFactor: String?
    ) {

        @JsonProperty("header")
        val header = Header()

    }

}
