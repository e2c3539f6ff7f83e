/*
 * Sealed model for the data sent when completing a payment. Both subtypes carry the same header,
 * customer, basket, merchant reference, transaction, Cardinal JWT and payment data fields.
 * NewCardModel adds a save flag, the cardholder name and a billing address. Because the class is
 * sealed, a when over its subtypes is exhaustive.
 */
package com.brivivel.bps.network.model

import com.google.gson.annotations.SerializedName

sealed class CompletePaymentModel {
    abstract val header: Header
    abstract val customerUuid: String
    abstract val basketUuid: String
    abstract val merchantReference: String
    abstract val transactionId: String
    abstract val cardinalPayloadJwt: String
    abstract val paymentData: PaymentData
    /**
     * Gson reads and writes each constant as its SerializedName string, not as the Kotlin constant
     * name.
     */
    enum class PaymentTokenType {

        @SerializedName("transientJwtToken")
        TRANSIENT_JWT_TOKEN,

        @SerializedName("TMSToken")
        TMS_TOKEN,

        @SerializedName("nonceDigitalToken")
        NONCE_DIGITAL_TOKEN
    }


    /**
     * Pairs the token string in data with the kind of token it is.
     */
    data class PaymentData(
        val tokenType: PaymentTokenType,
        val data: String
    )

    data class PaymentDataModel(
        override val header: Header,
        override val customerUuid: String,
        override val basketUuid: String,
        override val merchantReference: String,
        override val transactionId: String,
        override val cardinalPayloadJwt: String,
        override val paymentData: PaymentData
    ) : CompletePaymentModel()

    data class NewCardModel(
        override val header: Header,
        override val customerUuid: String,
        override val basketUuid: String,
        override val merchantReference: String,
        override val transactionId: String,
        override val cardinalPayloadJwt: String,
        override val paymentData: PaymentData,
        val saveCard: Boolean,
        val cardholderName: String,
        val billingAddress: BillingAddress,
    ) : CompletePaymentModel()

}
