/*
 * Carries a single lowest ticket price alongside the shared error handling; it reads 0 until a
 * value is set.
 */
package com.sydera.model.tickets;

import java.io.Serializable;

public class TicketsLowestPriceResponse extends TicketsResponse implements Serializable
{
    float ticketsLowestPrice;

    public void setTicketsLowestPrice(float ticketsLowestPrice)
    {
        this.ticketsLowestPrice = ticketsLowestPrice;
    }

    public float getTicketsLowestPrice()
    {
        return ticketsLowestPrice;
    }
}
