
/*
 * Maps a customer account address to a billing address, replacing null required fields with empty
 * strings.
 */
@file:JvmName("CustomerAddressExtKt")

package com.brivivel.sydera.views.buy.takepayment

import com.brivivel.sydera.model.customeraccount.CustomerAddress
import com.brivivel.sydera.model.order.BillingAddress

fun CustomerAddress.toBillingAddress() = BillingAddress(
    firstName = this.firstName ?: "",
    lastName = this.lastName ?: "",
    line1 = this.line1 ?: "",
    line2 = this.line2.isNullOrBlank().let { if (it) null else this.line2 },
    townOrCity = this.townOrCity ?: "",
    county = this.county.isNullOrBlank().let { if (it) null else this.county },
    country = this.country ?: "",
    postCode = this.postCode ?: ""
)
