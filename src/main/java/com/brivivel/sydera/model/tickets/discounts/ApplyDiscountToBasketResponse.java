package com.brivivel.sydera.model.tickets.discounts;

import com.brivivel.core.model.secureapi.TicketsResponse;

/*
This is response model for applying a discount to a basket
 */
public final class ApplyDiscountToBasketResponse extends TicketsResponse {
}
