/*
 * Describes a saved payment method by its identifier, its short-coded PaymentType and an email
 * address.
 */
package com.brivivel.sydera.model.braintreepayment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only paymentType has a default, so it alone may be missing from input; the other two must be
 * non-null strings.
 */
@Serializable
data class PaymentMethodDetail(
    @SerialName("paymentMethodUuid")
    val paymentMethodUuid: String,
    @SerialName("paymentType")
    val paymentType: PaymentType? = null,
    @SerialName("emailAddress")
    val emailAddress: String
)
