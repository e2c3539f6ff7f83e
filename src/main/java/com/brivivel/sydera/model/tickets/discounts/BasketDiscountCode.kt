/*
 * A serializable discount code whose discountType is always the fixed string "BASKET".
 */
package com.brivivel.sydera.model.tickets.discounts

import kotlinx.serialization.Serializable

@Serializable
class BasketDiscountCode : DiscountCode(), java.io.Serializable {
    override val discountType: String
        get() = "BASKET"
}
