/*
 * Builds the JSON body that asks for a customer's corporate status: the UUID goes under a
 * GetCustomerCorporateStatusRequest key, next to a default Header.
 */
package com.brivivel.sydera.model.corporate

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.sydera.model.customeraccount.Header

class GetCustomerCorporateStatusQuery(uuid: String) {
    @JsonProperty("GetCustomerCorporateStatusRequest")
    var getCustomerCorporateStatusRequest: GetCustomerCorporateStatusRequest = GetCustomerCorporateStatusRequest(uuid)

    data class GetCustomerCorporateStatusRequest(
            @JsonProperty("customerUuid")
            val customerUuid: String) {
        @JsonProperty("header")
        val header: Header = Header()
    }
}
