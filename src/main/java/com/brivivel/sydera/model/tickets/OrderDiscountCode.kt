/*
 * Serializable holder for an order's discount code, description and amount.
 */
package com.brivivel.sydera.model.tickets

data class OrderDiscountCode(
    var discountCode: String? = null,
    var discountDescription: String? = null,
    var discountAmount:Float = 0F
) : java.io.Serializable
