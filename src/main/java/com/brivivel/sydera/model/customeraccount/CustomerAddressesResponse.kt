/*
 * Addresses reply. The JSON customerAddresses wrapper is kept private, and callers read its
 * customerAddress list, which is null when the wrapper is missing.
 */
package com.brivivel.sydera.model.customeraccount

import com.fasterxml.jackson.annotation.JsonProperty

data class CustomerAddressesResponse(
        @JsonProperty("customerAddresses")
        private var customerAddressesWrapper: CustomerAddressesWrapper? = null) : CustomerAccountResponse() {

    val customerAddresses: List<CustomerAddress>?
        get() = customerAddressesWrapper?.customerAddress

}
