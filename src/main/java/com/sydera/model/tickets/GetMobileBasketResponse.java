/*
 * Response wrapping the Basket that is returned when a mobile basket is fetched.
 */
package com.sydera.model.tickets;

import java.io.Serializable;

import lombok.Getter;

@Getter
public class GetMobileBasketResponse extends TicketsResponse implements Serializable {

    private Basket basket;


}
