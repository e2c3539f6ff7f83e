/*
 * Models a placed order with customer details, addresses, payment provider and its items.
 * setOrderItems unwraps the items from an {"orderItem": [...]} wrapper, and validateOrder checks
 * the items before the identifying strings.
 */
package com.sydera.model.tickets;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.braintreepayment.BillingAddress;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Order implements Serializable {

    String orderUuid;
    String orderNumber;
    String merchantReference;
    String firstName;
    String lastName;
    String customerEmailAddress;
    float totalPrice;
    OrderDiscountCode discount;
    BillingAddress billingAddress;
    BillingAddress deliveryAddress;
    PaymentProvider paymentProvider;

    @JsonProperty(value = "orderItems")
    List<OrderItem> orderItems;

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getMerchantReference() {
        return merchantReference;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCustomerEmailAddress() {
        return customerEmailAddress;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public OrderDiscountCode getDiscount() {
        return discount;
    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public BillingAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public PaymentProvider getPaymentProvider() {
        return paymentProvider;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    /**
     * The argument must be non-null; without an "orderItem" key the items become null and
     * validateOrder then returns false.
     */
    public void setOrderItems(Map<String, List<OrderItem>> orderItemsMap) {
        orderItems = orderItemsMap.get("orderItem");
    }

    public boolean validateOrder() {
        // TextUtils.isEmpty is true for null or zero-length text, so order UUID, merchant
        // reference, email and order number must each hold at least one character. The item check
        // runs first and short-circuits the rest.
        return areOrderItemsValid() && !TextUtils.isEmpty(getOrderUuid()) && !TextUtils.isEmpty(getMerchantReference()) && !TextUtils.isEmpty(getCustomerEmailAddress()) && !TextUtils.isEmpty(getOrderNumber());
    }

    private boolean areOrderItemsValid() {
        // A null list fails, but an empty list passes because the loop has nothing to reject; the
        // first invalid item ends the check. Elements must be non-null.
        if (orderItems == null) return false;
        for (OrderItem orderItem : orderItems) {
            if (!orderItem.validateOrderItem())
                return false;
        }
        return true;
    } 

    /**
     * The JSON names match the constant names, so each provider reads and writes under the same
     * upper-case text.
     */
    public enum PaymentProvider implements Serializable {
        @JsonProperty("BRAINTREE")
        BRAINTREE,
        @JsonProperty("WORLD_PAY")
        WORLD_PAY,
        @JsonProperty("GO_CARDLESS")
        GO_CARDLESS,
        @JsonProperty("FUTURE_PAY")
        FUTURE_PAY,
    }
    
}
