/*
 * Copies a customer address into a billing address: null names, line1, town, postcode and country
 * become empty strings, while an empty or null line2 or county becomes null.
 */
package com.brivivel.sydera.utils

import com.brivivel.sydera.model.customeraccount.CustomerAddress
import com.brivivel.sydera.model.order.BillingAddress

fun CustomerAddress.mapToBillingAddress(): BillingAddress {
    return BillingAddress(
        firstName = this.firstName?.orEmpty().orEmpty(),
        lastName = this.lastName?.orEmpty().orEmpty(),
        line1 = this.line1.orEmpty(),
        line2 = this.line2.takeUnless { it.isNullOrEmpty() },
        townOrCity = this.townOrCity.orEmpty(),
        postCode = this.postCode.orEmpty(),
        county = this.county.takeUnless { it.isNullOrEmpty() },
        country = this.country.orEmpty(),
    )
}
