/*
 * Describes a payment against a basket as a kotlinx.serialization record, with each property
 * written under the JSON key in its @SerialName; header, customerUuid, basketUuid,
 * merchantReference and paymentMethod are required, while the cardholder, card, billing and
 * digital-wallet details are optional.
 */
package com.brivivel.sydera.model.mobilebasket

import com.brivivel.sydera.model.common.BaseHeader
import com.brivivel.sydera.model.order.BillingAddress
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties that default to null may be missing from input JSON when decoding, and the
 * nonceDigitalPayment key holds a GooglePayPayment value.
 */
@Serializable
data class TakePaymentModel(
    @SerialName("header")
    val header: BaseHeader,
    @SerialName("customerUuid")
    val customerUuid: String,
    @SerialName("basketUuid")
    val basketUuid: String,
    @SerialName("merchantReference")
    val merchantReference: String,
    @SerialName("cardholderName")
    val cardholderName: String?=null,
    @SerialName("newCardPayment")
    val newCardPayment: NewCardPayment?=null,
    @SerialName("billingAddress")
    val billingAddress: BillingAddress?=null,
    @SerialName("storedCardPayment")
    val storedCardPayment: StoredCardPayment?=null,
    @SerialName("nonceDigitalPayment")
    val nonceDigitalPayment: GooglePayPayment?=null,
    @SerialName("paymentMethod")
    val paymentMethod: PaymentType
)
