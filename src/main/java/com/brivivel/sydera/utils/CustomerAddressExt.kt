package com.brivivel.sydera.utils

import com.brivivel.sydera.model.customeraccount.CustomerAddress
import com.brivivel.sydera.model.order.BillingAddress

fun CustomerAddress.mapToBillingAddress(): BillingAddress {
    return BillingAddress(
        firstName = this.firstName?.orEmpty().orEmpty(),
        lastName = this.lastName?.orEmpty().orEmpty(),
        addressLine1 = this.line1.orEmpty(),
        addressLine2 = this.line2.takeUnless { it.isNullOrEmpty() },
        city = this.townOrCity.orEmpty(),
        postCode = this.postCode.orEmpty(),
        stateProvinceCounty = this.county.takeUnless { it.isNullOrEmpty() },
        country = this.country.orEmpty(),
    )
}
