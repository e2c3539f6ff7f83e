/*
 * Wraps a customer-details request so that serialization nests it under the
 * "GetCustomerDetailsRequest" key.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetCustomerDetailsQuery(
    @SerialName("GetCustomerDetailsRequest")
    private val request: GetCustomerDetailsRequest
)
