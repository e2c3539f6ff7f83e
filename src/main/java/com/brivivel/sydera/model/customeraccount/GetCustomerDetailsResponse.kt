/*
 * Response payload whose customer details default to null, so an absent field decodes as null.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.core.model.customer.CustomerDetails
import kotlinx.serialization.Serializable

@Serializable
class GetCustomerDetailsResponse(
    var customerDetails: CustomerDetails? = null
) : CustomerAccountResponse() {
}
