/*
 * Typed remove-discount result that adds no fields to TicketsResponse.
 */
package com.sydera.model.tickets.discounts;

import com.sydera.model.tickets.TicketsResponse;

public class RemoveDiscountFromBasketResponse extends TicketsResponse {
}
