/*
 * Wraps a customer UUID into JSON with a single GetCustomerDetailsRequest key holding the nested
 * request.
 */
package com.brivivel.sydera.model.customeraccount

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

class CustomerDetailsQuery(@JsonIgnore val customerUuid: String) {
    @JsonProperty("GetCustomerDetailsRequest")
    var getCustomerDetailsRequest = GetCustomerDetailsRequest(customerUuid)
}
