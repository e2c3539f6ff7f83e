/*
 * Payload placed under StoreAddressRequest; customerUuid and address may be null, and each
 * instance defaults to a fresh Header.
 */
package com.brivivel.sydera.model.customeraccount

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor on the JVM.
 */
data class StoreCustomerAddressRequest(@JsonProperty("customerUuid")
                                       var customerUuid: String? = null,
                                       @JsonProperty("address")
                                       var address: CustomerAddress? = null,
                                       @JsonProperty("header")
                                       val header: Header = Header())
