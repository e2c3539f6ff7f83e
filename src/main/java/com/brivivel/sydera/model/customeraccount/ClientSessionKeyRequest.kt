/*
 * Inner body of a client session key request: customer UUID, device identifier and a header that
 * defaults to a fresh Header.
 */
package com.brivivel.sydera.model.customeraccount

import com.fasterxml.jackson.annotation.JsonProperty

data class ClientSessionKeyRequest(
        @JsonProperty("customerUuid")
        var customerUuid: String? = null,
        @JsonProperty("deviceUniqueIdentifier")
        var deviceUniqueIdentifier: String? = null,
        @JsonProperty("header")
        var header: Header? = Header()
)
