/*
 * Wraps a StoreCustomerDetailsRequest so that it serializes under the single key
 * "StoreCustomerDetailsRequest".
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StoreCustomerDetailsQuery(
    @SerialName("StoreCustomerDetailsRequest")
    private val request: StoreCustomerDetailsRequest
)
