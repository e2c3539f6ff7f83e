/*
 * Response adding a paymentMethodUuid, set through its setter, to the fields inherited from
 * TicketsResponse.
 */
package com.sydera.model.braintreepayment;

import com.sydera.model.tickets.TicketsResponse;

public class StorePaymentMethodInVaultResponse extends TicketsResponse {

    String paymentMethodUuid;

    public void setPaymentMethodUuid(String paymentMethodUuid) {
        this.paymentMethodUuid = paymentMethodUuid;
    }

    public String getPaymentMethodUuid() {
        return paymentMethodUuid;
    }
}
