/*
 * Builds PaymentMethodItem rows from three sources: a saved card PaymentMethod, a PayPal
 * PaymentMethodDetail, and a fixed Google Pay entry. Only the Google Pay label needs the Context,
 * to resolve a string; cards and PayPal take their text straight from their models and set icons
 * by resource id.
 */
package com.brivivel.sydera.logic

import android.content.Context
import com.brivivel.sydera.R
import com.brivivel.sydera.model.braintreepayment.PaymentMethodDetail
import com.brivivel.bps.network.model.PaymentMethod

class PaymentMethodItemMapper(private val context: Context){

    fun createPaymentMethodItem(paymentMethod: PaymentMethod): PaymentMethodItem {
        val paymentMethodItem = PaymentMethodItem()
        paymentMethodItem.paymentType = PaymentMethodItem.PaymentType.CARD

        // A null masked number becomes an empty string, matching the item's non-null default.
        paymentMethodItem.primaryText = paymentMethod.cardDetails.maskedNumber ?: ""

        val cardType = paymentMethod.cardDetails.cardType
        // Only the two listed card type codes get a brand logo; any other value, including null,
        // gets the generic card icon and description.
        when {
            cardType == "001" -> {
                paymentMethodItem.imageResId = R.drawable.ic_logo_visa
                paymentMethodItem.imageDescriptionResId = R.string.payment_method_visa
            }
            cardType == "002" -> {
                paymentMethodItem.imageResId = R.drawable.ic_logo_mastercard
                paymentMethodItem.imageDescriptionResId = R.string.payment_method_mastercard
            }
            else -> {
                paymentMethodItem.imageResId = R.drawable.ic_credit_card_24
                paymentMethodItem.imageDescriptionResId = R.string.PaymentSettingsActivity_Payment_Settings_Payment_Method_Card
            }
        }

        // The card's expirationMonth value is what the row shows as its second line.
        paymentMethodItem.secondaryText = paymentMethod.cardDetails.expirationMonth
        paymentMethodItem.isExpired = paymentMethod.cardDetails.isExpired
        paymentMethodItem.uuid = paymentMethod.paymentMethodUuid

        return paymentMethodItem
    }

    /**
     * Every call yields an equal item, since all fields are fixed and uuid is the GOOGLE_PAY_UUID
     * constant; secondary text stays empty and isExpired stays false.
     */
    fun createGooglePayItem(): PaymentMethodItem {
        return PaymentMethodItem(
                paymentType = PaymentMethodItem.PaymentType.GOOGLE_PAY,
                primaryText = context.getString(R.string.google_pay),
                imageDescriptionResId = R.string.google_pay,
                imageResId = R.drawable.ic_logo_googlepay,
                uuid = GOOGLE_PAY_UUID)
    }

    fun createPayPalItem(detail: PaymentMethodDetail): PaymentMethodItem {
        return PaymentMethodItem(
                paymentType = PaymentMethodItem.PaymentType.PAYPAL,
                primaryText = detail.emailAddress,
                imageDescriptionResId = R.string.payment_method_paypal,
                imageResId = R.drawable.ic_logo_paypal,
                uuid = detail.paymentMethodUuid)
    }

    companion object {
        const val GOOGLE_PAY_UUID = "GOOGLE_PAY_UUID"
    }
}
