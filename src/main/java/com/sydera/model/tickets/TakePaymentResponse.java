/*
 * Payment response that adds a merchantReference string, read through its getter, to
 * TicketsResponse.
 */
package com.sydera.model.tickets;

import java.io.Serializable;

public class TakePaymentResponse extends TicketsResponse implements Serializable {
    String merchantReference;

    public String getMerchantReference() {
        return merchantReference;
    }
}
