/*
 * Holds a ticket's discount values for kotlinx and Java serialization; by default there is no type
 * and all amounts are zero, so absent fields mean no discount.
 */
package com.brivivel.core.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscountSettings(
    val discountType: Type? = null,
    val discountAmount: Float = 0f,
    val savingsPerTicket: Float = 0f,
    var discountDescription: String? = null,
    val bundleDiscount: Float = 0f
) : java.io.Serializable {
    @Serializable
    enum class Type : java.io.Serializable {
        @SerialName("BUNDLE")
        BUNDLE,
        @SerialName("BASKET")
        BASKET,
        @SerialName("TICKET")
        TICKET
    }

    /**
     * True only for BUNDLE; a null type gives false.
     */
    fun isBundleDiscount() = discountType == Type.BUNDLE
}
