/*
 * A discount code as attached to a basket item, plus the ticket price after the discount; equality
 * also compares the inherited DiscountCode fields.
 */
package com.sydera.model.tickets.discounts;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class BasketItemDiscountCode extends DiscountCode implements Serializable {

    @JsonProperty("discountedTicketPrice")
    float discountedTicketPrice;
}
