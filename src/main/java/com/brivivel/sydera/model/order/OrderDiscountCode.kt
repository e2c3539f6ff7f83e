/*
 * Mutable serializable discount record: code and description may be null, and the amount defaults
 * to zero.
 */
package com.brivivel.sydera.model.order

import kotlinx.serialization.Serializable

@Serializable
data class OrderDiscountCode(
    var discountCode: String? = null,
    var discountDescription: String? = null,
    var discountAmount: Float = 0f
)
