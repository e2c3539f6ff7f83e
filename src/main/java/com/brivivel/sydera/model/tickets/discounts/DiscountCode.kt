/*
 * Holds a discount code with its description, type and discounted ticket price, serializable
 * through both kotlinx.serialization and java.io, and derives a title-cased type string for
 * analytics.
 */
package com.brivivel.sydera.model.tickets.discounts

import kotlinx.serialization.SerialName
import java.io.Serializable
import java.util.Locale

@kotlinx.serialization.Serializable
data class DiscountCode(
        @SerialName("discountCode")
        var discountCode: String? = null,
        @SerialName("discountDescription")
        var discountDescription: String? = null,
        @SerialName("discountType")
        var discountType: String? = null,  //types: TYPE_TICKET, TYPE_BASKET, TYPE_BUNDLE
        @SerialName("discountedTicketPrice")
        var discountedTicketPrice: Float = 0.toFloat()
) : Serializable {

    val discountTypeForAnalytics: String?
        get() {
            // Null and types shorter than two characters are returned unchanged, while longer ones
            // are title-cased, so "BASKET" becomes "Basket".
            if(discountType != null && discountType!!.length >= 2) {
                // Casing uses the root locale, so the result does not depend on the
                // device locale.
                val firstLetter = discountType!!.substring(0, 1).uppercase(Locale.ROOT)
                val restFormatted = discountType!!.substring(1).lowercase(Locale.ROOT)
                return firstLetter + restFormatted
            }
            return discountType
        }

    companion object {
        /**
         * These are the known values for discountType, but the field is a free string that is not
         * checked against them.
         */
        const val TYPE_TICKET = "TICKET"
        const val TYPE_BASKET = "BASKET"
        const val TYPE_BUNDLE = "BUNDLE"
    }
}
