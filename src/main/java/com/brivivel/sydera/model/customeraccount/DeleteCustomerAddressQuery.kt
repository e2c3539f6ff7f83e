/*
 * Serializes to a single DeleteAddressRequest key wrapping a request built from both UUIDs.
 */
package com.brivivel.sydera.model.customeraccount

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

class DeleteCustomerAddressQuery(@JsonIgnore var customerUuid: String,
                                 @JsonIgnore var addressUuid: String) {
    /**
     * Built once at construction, so reassigning either UUID later leaves this nested request
     * unchanged.
     */
    @JsonProperty("DeleteAddressRequest")
    var deleteAddressRequest = DeleteAddressRequest(customerUuid = customerUuid, addressUuid = addressUuid)
}
