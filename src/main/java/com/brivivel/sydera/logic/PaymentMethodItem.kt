/*
 * Holds the display data for one payment method row: type, text, icon and accessibility resource
 * ids, an identifier and an expiry flag. Equality and hashing cover the seven constructor values
 * but not isSelected, so toggling selection never changes whether two items are equal or which
 * hash bucket they fall in. typeForAnalytics turns the type into a BraintreePaymentMethod value
 * string.
 */
package com.brivivel.sydera.logic

class PaymentMethodItem(
        var paymentType: PaymentType? = null,
        var primaryText: String = "", // card number, email address, etc.
        var secondaryText: String = "",
        var imageDescriptionResId: Int = 0, //accessibility description
        var imageResId: Int = 0,
        var uuid: String? = null,
        var isExpired: Boolean = false) {

    // Don't need this in equals as it's just for display purposes. It need to not be null though, so Kotlin interprets it as a boolean
    // and not nullable boolean.
    var isSelected: Boolean = false


    /**
     * Recomputed on each read; a null type and FREE both fall through to NONE.
     */
    val typeForAnalytics: String
        get() = when (paymentType) {
            PaymentType.CARD -> BraintreePaymentMethod.CARD.value
            PaymentType.PAYPAL -> BraintreePaymentMethod.PAYPAL.value
            PaymentType.GOOGLE_PAY -> BraintreePaymentMethod.GOOGLE_PAY.value
            else -> BraintreePaymentMethod.NONE.value
        }

    /**
     * Compares field by field over the same fields hashCode folds in; uuid uses null-aware ==, so
     * two items with a null uuid still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodItem) return false

        if (paymentType != other.paymentType) return false
        if (primaryText != other.primaryText) return false
        if (secondaryText != other.secondaryText) return false
        if (imageDescriptionResId != other.imageDescriptionResId) return false
        if (imageResId != other.imageResId) return false
        if (uuid != other.uuid) return false
        if (isExpired != other.isExpired) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold; a null paymentType or uuid contributes 0.
        var result = paymentType?.hashCode() ?: 0
        result = 31 * result + primaryText.hashCode()
        result = 31 * result + secondaryText.hashCode()
        result = 31 * result + imageDescriptionResId
        result = 31 * result + imageResId
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + isExpired.hashCode()
        return result
    }


    override fun toString(): String {
        return "PaymentMethodItem(paymentType=$paymentType, primaryText=$primaryText, secondaryText=$secondaryText, imageDescriptionResId=$imageDescriptionResId, imageResId=$imageResId, uuid=$uuid, isExpired=$isExpired)"
    }

    enum class PaymentType {
        CARD,
        PAYPAL,
        GOOGLE_PAY,
        FREE
    }
}
