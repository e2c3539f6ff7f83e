/*
 * Pairs a discount with the total amount it saves, defaulting to no discount and zero.
 */
package com.brivivel.sydera.logic.usecase.basket

import com.brivivel.sydera.model.tickets.discounts.DiscountCode

class DiscountCodeWithSaving(
    var discountCode: DiscountCode? = null,
    var savingAmount: Float = 0f)
