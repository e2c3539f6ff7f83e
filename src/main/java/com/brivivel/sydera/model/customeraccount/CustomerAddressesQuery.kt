/*
 * Request body for a customer's addresses. Only the nested GetAddressesRequest, built once from
 * the UUID, is serialized.
 */
package com.brivivel.sydera.model.customeraccount

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class CustomerAddressesQuery(
        @JsonIgnore
        var customerUuid: String? = null
) {
    @JsonProperty("GetAddressesRequest")
    val getAddressesRequest = GetAddressesRequest(customerUuid)
}
