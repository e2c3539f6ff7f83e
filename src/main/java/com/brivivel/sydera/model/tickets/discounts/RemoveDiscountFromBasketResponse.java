package com.brivivel.sydera.model.tickets.discounts;

import com.brivivel.core.model.secureapi.TicketsResponse;

/*
This is response model for removing a discount from a basket
 */
public final class RemoveDiscountFromBasketResponse extends TicketsResponse {
}
