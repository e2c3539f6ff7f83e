/*
 * Models a payment request as one of four variants: new card, Google Pay nonce, stored card or
 * zero cost. Every variant carries the header, customer, basket and merchant reference declared on
 * the base, and sets its own PaymentType through a private constructor default, so choosing the
 * subclass chooses the type.
 */
package com.brivivel.bps.network.model

/**
 * Because the class is sealed, a when over it can cover the four subclasses without an else
 * branch.
 */
sealed class TakePaymentModel {
    abstract val header: Header
    abstract val customerUuid: String
    abstract val basketUuid: String
    abstract val merchantReference: String

    /**
     * Only this variant carries a cardholder name; it and GooglePayModel also need a billing
     * address.
     */
    data class NewCardModel(
        override val header: Header,
        override val customerUuid: String,
        override val basketUuid: String,
        override val merchantReference: String,
        val cardholderName: String,
        val newCardPayment: PaymentMethodModel.NewCardPayment,
        val billingAddress: BillingAddress,
        private val paymentMethod: PaymentType = PaymentType.NEW_PAYMENT,
    ) : TakePaymentModel()

    data class GooglePayModel(
        override val header: Header,
        override val customerUuid: String,
        override val basketUuid: String,
        override val merchantReference: String,
        val nonceDigitalPayment: PaymentMethodModel.GooglePayPayment,
        val billingAddress: BillingAddress,
        private val paymentMethod: PaymentType = PaymentType.NONCE_DIGITAL_PAYMENT,
    ) : TakePaymentModel()

    data class StoredCardModel(
        override val header: Header,
        override val customerUuid: String,
        override val basketUuid: String,
        override val merchantReference: String,
        val storedCardPayment: PaymentMethodModel.StoredCardPayment,
        private val paymentMethod: PaymentType = PaymentType.EXISTING_PAYMENT,
    ) : TakePaymentModel()

    /**
     * Carries no payment details, only the shared fields and ZERO_PAYMENT.
     */
    data class ZeroCostModel(
        override val header: Header,
        override val customerUuid: String,
        override val basketUuid: String,
        override val merchantReference: String,
        private val paymentMethod: PaymentType = PaymentType.ZERO_PAYMENT,
    ) : TakePaymentModel()
}
