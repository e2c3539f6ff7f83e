/*
 * Response carrying a client token on top of the TicketsResponse fields; the no-arg constructor
 * leaves the token null until setClientToken fills it.
 */
package com.sydera.model.braintreepayment;

import com.sydera.model.tickets.TicketsResponse;

public class GetClientTokenResponse extends TicketsResponse {
    String clientToken;

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public GetClientTokenResponse(String clientToken) {
        this.clientToken = clientToken;
    }

    public GetClientTokenResponse() {

    }

    public String getClientToken() {
        return clientToken;
    }
}
