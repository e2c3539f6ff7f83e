/*
 * Request payload with a customer UUID and a header; each instance gets its own default Header.
 */
package com.brivivel.sydera.model.customeraccount

import com.fasterxml.jackson.annotation.JsonProperty

data class GetPurchaseHistoryDetailsRequest(
        @JsonProperty("customerUuid")
        var customerUuid: String,
        @JsonProperty("header")
        val header: Header = Header()
)
