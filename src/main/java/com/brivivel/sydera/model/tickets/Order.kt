/*
 * Holds a ticket order's customer details, price, discount, addresses, payment provider and items
 * as a Jackson-mapped, Serializable data class, and checks whether the order is complete.
 * validateOrder first runs the private item check, which needs the OrderItems wrapper to be
 * present and every item to pass its own validateOrderItem. It then requires four identifying and
 * contact strings to be non-empty.
 */
package com.brivivel.sydera.model.tickets

import android.text.TextUtils
import com.fasterxml.jackson.annotation.JsonProperty
import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.sydera.model.braintreepayment.BillingAddress
import java.io.Serializable

data class Order(
    @JsonProperty("orderUuid")
    var orderUuid: String? = null,
    @JsonProperty("orderNumber")
    var orderNumber: String? = null,
    @JsonProperty("merchantReference")
    var merchantReference: String? = null,
    @JsonProperty("firstName")
    var firstName: String? = null,
    @JsonProperty("lastName")
    var lastName: String? = null,
    @JsonProperty("customerEmailAddress")
    var customerEmailAddress: String? = null,
    @JsonProperty("totalPrice")
    var totalPrice: Float = 0F,
    @JsonProperty("discount")
    var discount: OrderDiscountCode? = null,
    @JsonProperty("billingAddress")
    var billingAddress: BillingAddress? = null,
    @JsonProperty("deliveryAddress")
    var deliveryAddress: BillingAddress? = null,
    @JsonProperty("paymentProvider")
    var paymentProvider: PaymentProvider? = null,
    @JsonProperty("orderItems")
    var orderItems: OrderItems? = null
) : Serializable {

    /**
     * A missing wrapper fails, but a wrapper whose list is null or empty passes, since the loop
     * then never runs.
     */
    private fun validateOrderItems(): Boolean {
        if (orderItems == null) {
            return false
        }
        orderItems?.orderItem?.let {
            for (orderItem in it) {
                // Stops at the first failing item and returns false from the whole method, not
                // just the let block.
                if (!orderItem.validateOrderItem()) {
                    return false
                }
            }
        }

        return true
    }

    fun validateOrder(): Boolean {
        // Short-circuits in order, so string checks run only after items pass; TextUtils.isEmpty
        // rejects null and "" but accepts whitespace such as " ".
        return validateOrderItems() &&
                !TextUtils.isEmpty(orderUuid) &&
                !TextUtils.isEmpty(merchantReference) &&
                !TextUtils.isEmpty(customerEmailAddress) &&
                !TextUtils.isEmpty(orderNumber)
    }

    /**
     * Wraps the item list so JSON maps it under "orderItem" inside "orderItems".
     */
    data class OrderItems(
        var orderItem: List<OrderItem>? = null
    ) : Serializable

    enum class PaymentProvider : Serializable {
        /**
         * Each constant's JSON name matches its Kotlin name.
         */
        @JsonProperty("BRAINTREE")
        BRAINTREE,
        @JsonProperty("WORLD_PAY")
        WORLD_PAY,
        @JsonProperty("GO_CARDLESS")
        GO_CARDLESS,
        @JsonProperty("FUTURE_PAY")
        FUTURE_PAY
    }
}
