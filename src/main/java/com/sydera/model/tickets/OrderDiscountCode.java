/*
 * Read-only holder for a discount on an order, giving its code, description and amount through
 * getters only.
 */
package com.sydera.model.tickets;

import java.io.Serializable;

public class OrderDiscountCode implements Serializable {
    String discountCode;
    String discountDescription;
    float discountAmount;

    public String getDiscountCode() {
        return discountCode;
    }

    public String getDiscountDescription() {
        return discountDescription;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }
}
