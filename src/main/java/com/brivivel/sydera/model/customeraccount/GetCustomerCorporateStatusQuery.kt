/*
 * Wraps a corporate status request so that it serializes nested under the single key
 * "GetCustomerCorporateStatusRequest".
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetCustomerCorporateStatusQuery(
    @SerialName("GetCustomerCorporateStatusRequest")
    private val request: GetCustomerCorporateStatusRequest,
)
