/*
 * Builds the receipt query: the constructor arguments are passed into a nested request that
 * Jackson emits under GetOrderReceiptRequest, with a default Header attached.
 */
package com.brivivel.sydera.model.tickets

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.customeraccount.Header

import java.io.Serializable

data class GetMobileOrderReceiptQuery(
        private val merchantReference: String? = null,
        private val customerUuid: String? = null
) {
    @JsonProperty("GetOrderReceiptRequest")
    var request: GetOrderReceiptRequest = GetOrderReceiptRequest(merchantReference, customerUuid)

    data class GetOrderReceiptRequest(
            @JsonProperty("merchantReference")
            var merchantReference: String? = null,
            @JsonProperty("customerUuid")
            var customerUuid: String? = null,
            @JsonProperty("header")
            var header: Header? = Header()
    ) : Serializable
}
