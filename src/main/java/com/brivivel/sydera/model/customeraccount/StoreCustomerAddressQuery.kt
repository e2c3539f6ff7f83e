/*
 * Builds JSON with one StoreAddressRequest key around a request that carries the UUID and address.
 */
package com.brivivel.sydera.model.customeraccount

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class StoreCustomerAddressQuery(@JsonIgnore val customerUuid: String,
                                     @JsonIgnore val address: CustomerAddress) {
    /**
     * Declared outside the constructor, so data class equals and hashCode ignore it.
     */
    @JsonProperty("StoreAddressRequest")
    var storeAddressRequest = StoreCustomerAddressRequest(customerUuid = customerUuid, address = address)

}
