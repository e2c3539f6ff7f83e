/*
 * Extends TicketsResponse with a merchantReference string, read and written through
 * Lombok-generated getter and setter.
 */
package com.brivivel.sydera.model.braintreepayment;

import com.brivivel.core.model.secureapi.TicketsResponse;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class TakeUnvaultedPaymentResponse extends TicketsResponse {
    private String merchantReference;
}
