/*
 * Serializes as a single GetClientSessionKeyRequest object. The nested request is built once from
 * the constructor values, so reassigning the var fields later does not change the output.
 */
package com.brivivel.sydera.model.customeraccount

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class ClientSessionKeyQuery(
        @JsonIgnore
        var customerUuid: String? = null,
        @JsonIgnore
        var deviceUniqueIdentifier: String? = null
) {
    @JsonProperty("GetClientSessionKeyRequest")
    val clientSessionKeyRequest = ClientSessionKeyRequest(
            customerUuid,
            deviceUniqueIdentifier
    )
}
