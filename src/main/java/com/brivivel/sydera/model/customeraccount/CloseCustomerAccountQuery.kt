/*
 * Wraps the close-account request in an outer object that serializes under the key
 * CloseCustomerAccountRequest.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CloseCustomerAccountQuery(
    @SerialName("CloseCustomerAccountRequest")
    val request: CloseCustomerAccountRequest
)
