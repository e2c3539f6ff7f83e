/*
 * Adds a CustomerDetails value to CustomerAccountResponse, read from and written to the JSON key
 * customerDetails.
 */
package com.brivivel.sydera.model.customeraccount

import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.core.model.customer.CustomerDetails

/**
 * customerDetails defaults to null.
 */
data class CustomerAccountResponseDetails(
    @JsonProperty("customerDetails") var customerDetails: CustomerDetails? = null
) : CustomerAccountResponse()
