/*
 * Builds the request body for a corporate travel lookup by referral code, serialized as
 * {"GetCorporateTravelDetailsRequest": {"referralCode": code, "header": {...}}}.
 */
package com.brivivel.sydera.model.corporate

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.customeraccount.Header

class GetCorporateTravelDetailsQuery(code: String) {

    @JsonProperty("GetCorporateTravelDetailsRequest")
    var getCustomerCorporateStatusRequest: GetCustomerCorporateStatusRequest

    init {
        getCustomerCorporateStatusRequest = GetCustomerCorporateStatusRequest(code)
    }

    data class GetCustomerCorporateStatusRequest(
            @JsonProperty("referralCode")
            val referralCode: String
    ) {
        /**
         * Declared in the class body, so each request gets a fresh default Header that the data
         * class's equals, hashCode and toString ignore.
         */
        @JsonProperty("header")
        val header: Header = Header()
    }
}
