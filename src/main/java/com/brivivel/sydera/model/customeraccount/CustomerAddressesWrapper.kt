/*
 * Holds a response's address list under the JSON key customerAddress, which stays null when that
 * key is absent.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CustomerAddressesWrapper(
    @SerialName("customerAddress")
    var customerAddress: List<CustomerAddress>? = null
) : CustomerAccountResponse()
