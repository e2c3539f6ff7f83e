/*
 * A serializable discount code that carries a discounted ticket price, which defaults to 0 and is
 * stored under the serial name discountedTicketPrice.
 */
package com.brivivel.sydera.model.tickets.discounts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BasketItemDiscountCode(@SerialName("discountedTicketPrice") var discountedTicketPrice: Float = 0F) :
    DiscountCode(), java.io.Serializable
