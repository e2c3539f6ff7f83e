/*
 * Holds a billing address as eight nullable text fields, each serialized under a key equal to its
 * property name.
 */
package com.brivivel.sydera.model.braintreepayment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so with default Json settings every key must be present in the input,
 * though its value may be null.
 */
@Serializable
data class PaymentMethodBillingAddress(
    @SerialName("firstName")
    val firstName: String?,
    @SerialName("lastName")
    val lastName: String?,
    @SerialName("line1")
    val line1: String?,
    @SerialName("line2")
    val line2: String?,
    @SerialName("townOrCity")
    val townOrCity: String?,
    @SerialName("postCode")
    val postCode: String?,
    @SerialName("county")
    val county: String?,
    @SerialName("country")
    val country: String?
)
