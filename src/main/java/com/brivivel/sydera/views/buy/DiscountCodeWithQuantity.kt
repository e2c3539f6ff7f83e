/*
 * Pairs a discount code with a mutable count; incrementQuantity raises that count by one on each
 * call.
 */
package com.brivivel.sydera.views.buy

import com.brivivel.sydera.model.tickets.discounts.DiscountCode

class DiscountCodeWithQuantity(
    val discountCode: DiscountCode,
    var quantity: Int
) {
    fun incrementQuantity() {
        quantity++
    }

    override fun toString(): String =
        "DiscountCodeWithQuantity(discountCode=$discountCode, quantity=$quantity)"
}
