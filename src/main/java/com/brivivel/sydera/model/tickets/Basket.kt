/*
 * Models a serializable shopping basket with JSON keys fixed by SerialName: an id, totals, an
 * optional basket-wide discount code, and items nested in a BasketItems wrapper. Callers reach
 * items only through getBasketItems, which unwraps that wrapper. Both discount checks treat a
 * discount object whose code is null as no discount.
 */
package com.brivivel.sydera.model.tickets

import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.model.tickets.discounts.DiscountCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Basket(
        @SerialName("basketUuid")
        var basketUuid: String? = null,
        @SerialName("totalPrice")
        var totalPrice: Float = 0f,
        @SerialName("merchantReference")
        var merchantReference: String? = null,
        @SerialName("basketItems")
        private var basketItems: BasketItems? = null,
        @SerialName("basketDiscountAmount")
        var basketDiscountAmount: Float = 0f,
        @SerialName("discountCode")
        var basketDiscountCode: DiscountCode? = null
) {
    /**
     * Returns null both when the wrapper is missing and when it holds no list, so callers cannot
     * tell these apart.
     */
    fun getBasketItems(): List<BasketItem>? = basketItems?.basketItem

    @Serializable
    data class BasketItems(
            @SerialName("basketItem")
            var basketItem: List<BasketItem>? = null
    )

    fun hasBasketDiscount(): Boolean = basketDiscountCode != null && basketDiscountCode!!.discountCode != null

    // A wrapper holding a null item list counts as not empty.
    fun isEmpty(): Boolean = basketUuid == null || basketItems == null || basketItems!!.basketItem?.isEmpty() == true

    /**
     * Each item can carry its own discount, separate from the basket-wide code.
     */
    @Serializable
    data class BasketItem(
            @SerialName("basketItemUuid")
            var basketItemUuid: String? = null,
            @SerialName("ticket")
            var ticket: Ticket? = null,
            @SerialName("basketItemDiscount")
            var basketItemDiscount: DiscountCode? = null
    ) {
        fun hasBasketItemDiscount(): Boolean = basketItemDiscount != null && basketItemDiscount!!.discountCode != null
    }
}
