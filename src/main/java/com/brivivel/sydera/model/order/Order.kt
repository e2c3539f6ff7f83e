/*
 * Models a customer order that kotlinx.serialization reads and writes under the listed JSON names,
 * and that Java serialization can also carry. validateOrder runs the item check first and then
 * requires four identifying strings; each OrderItem's own rule decides whether that item is valid.
 */
package com.brivivel.sydera.model.order

import android.text.TextUtils
import com.brivivel.core.model.tickets.DiscountSettings
import com.brivivel.core.model.tickets.OrderItem
import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class Order(
        @SerialName("orderUuid")
        var orderUuid: String? = null,
        @SerialName("orderNumber")
        var orderNumber: String? = null,
        @SerialName("merchantReference")
        var merchantReference: String? = null,
        @SerialName("firstName")
        var firstName: String? = null,
        @SerialName("lastName")
        var lastName: String? = null,
        @SerialName("customerEmailAddress")
        var customerEmailAddress: String? = null,
        @SerialName("totalPrice")
        var totalPrice: Float = 0f,
        @SerialName("discount")
        var discount: DiscountSettings? = null,
        @SerialName("billingAddress")
        var billingAddress: BillingAddress? = null,
        @SerialName("deliveryAddress")
        var deliveryAddress: BillingAddress? = null,
        @SerialName("paymentProvider")
        var paymentProvider: PaymentProvider? = null,
        @SerialName("orderItems")
        var orderItems: OrderItems? = null)
    : Serializable {

    /**
     * Each serial name is the same as its constant's name.
     */
    @KSerializable
    enum class PaymentProvider : Serializable {
        @SerialName("BRAINTREE")
        BRAINTREE,
        @SerialName("WORLD_PAY")
        WORLD_PAY,
        @SerialName("GO_CARDLESS")
        GO_CARDLESS,
        @SerialName("FUTURE_PAY")
        FUTURE_PAY
    }

    /**
     * Returns false only when orderItems itself is null. A non-null wrapper whose orderItem list
     * is null or empty still passes. The loop stops at the first item that fails.
     */
    private fun validateOrderItems(): Boolean {
        if (orderItems == null) {
            return false
        } else {
            orderItems?.orderItem?.let {
                for (orderItem: OrderItem in it) {
                    if (!orderItem.validateOrderItem()) {
                        return false
                    }
                }
            }
        }

        return true
    }

    /**
     * Short-circuit && means the string checks run only after the items pass. TextUtils.isEmpty
     * treats null and "" the same. Price, names, addresses and provider are not checked.
     */
    fun validateOrder(): Boolean {
        return (validateOrderItems()
                && !TextUtils.isEmpty(orderUuid)
                && !TextUtils.isEmpty(merchantReference)
                && !TextUtils.isEmpty(customerEmailAddress)
                && !TextUtils.isEmpty(orderNumber))
    }

}
