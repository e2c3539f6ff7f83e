/*
 * Describes bundle discount terms, serializable both through kotlinx and Java serialization; the
 * pricing methods turn a unit price and qualifying volume into a bundle discount and total.
 */
package com.brivivel.core.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BundleDiscountSettings(
    @SerialName("alertVolume")
    val alertVolume: Int = 0,
    @SerialName("qualifyingVolume")
    val qualifyingVolume: Int? = null,
    @SerialName("discountPercent")
    val discountPercent: Float? = null,
    @SerialName("bundleDiscount")
    val bundleDiscount: Float? = null,
    @SerialName("bundleShelfLife")
    val bundleShelfLife: String? = null
) : java.io.Serializable {
    // Shelf life without its trailing unit character
    val bundleShelfLifeDuration: String?
        get() = bundleShelfLife?.substring(startIndex = 0, endIndex = bundleShelfLife.length - 1)

    fun getDiscount(unitPrice: Float) =
        qualifyingVolume?.let {
            // Total bundle price times percent over 100; e.g. unit 10, volume 3, percent 20 gives
            // 30 / 100 * 20 = 6, and a null percent gives 0.
            unitPrice * qualifyingVolume / 100 * (discountPercent ?: 0f)
        } ?: 0f


    /**
     * Null when no qualifying volume is set; with the figures above, 3 * 10 - 6 = 24.
     */
    fun getDiscountedPrice(unitPrice: Float): Float? = qualifyingVolume?.let {
        qualifyingVolume * unitPrice - getDiscount(unitPrice)
    }
}
