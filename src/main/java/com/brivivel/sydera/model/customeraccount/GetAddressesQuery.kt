/*
 * Wraps a GetAddressesRequest under the serial name "GetAddressesRequest" as the outer object of
 * an address query.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetAddressesQuery(
    @SerialName("GetAddressesRequest")
    private val request: GetAddressesRequest
)
