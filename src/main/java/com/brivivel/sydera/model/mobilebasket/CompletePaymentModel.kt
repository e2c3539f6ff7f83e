/*
 * Serializable request data that ties a customer, basket and transaction to the payment data used
 * to complete a card payment.
 */
package com.brivivel.sydera.model.mobilebasket

import com.brivivel.sydera.model.common.BaseHeader
import com.brivivel.sydera.model.order.BillingAddress
import kotlinx.serialization.Serializable

/**
 * Card saving, cardholder name and billing address are optional and default to null.
 */
@Serializable
data class CompletePaymentModel(
    val header: BaseHeader,
    val customerUuid: String,
    val basketUuid: String,
    val merchantReference: String,
    val transactionId: String,
    val cardinalPayloadJwt: String,
    val paymentData: PaymentData,
    val saveCard: Boolean?=null,
    val cardholderName: String? = null,
    val billingAddress:BillingAddress?=null
)
