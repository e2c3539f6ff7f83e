/*
 * Pairs a discount code with a count of basket items; Lombok generates the accessors, both
 * constructors, equality and toString, and increment adds one to the count.
 */
package com.sydera.views.buy;

import com.sydera.model.tickets.discounts.DiscountCode;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class DiscountCodeWithQuantity {
    private DiscountCode discountCode;
    private int quantity;

    public void increment() {
        this.quantity++;
    }
}
