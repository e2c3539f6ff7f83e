/*
 * Customer-account response whose address wrapper comes from the customerAddresses key, left null
 * when absent.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetAddressesResponse(
    @SerialName("customerAddresses") var customerAddresses: CustomerAddressesWrapper? = null
) : CustomerAccountResponse()
