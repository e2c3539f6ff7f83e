package com.brivivel.sydera.model.braintreepayment;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivivel.core.model.secureapi.TicketsResponse;

import java.util.List;
import java.util.Map;

/**
 * Vault contents reply; status and error handling come from TicketsResponse.
 */
public class GetVaultResponse extends TicketsResponse {

    String clientToken;
    @JsonProperty("paymentMethods")
    List<PaymentMethodDetail> paymentMethods;

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public String getClientToken() {
        return clientToken;
    }

    public List<PaymentMethodDetail> getPaymentMethods() {
        return paymentMethods;
    }

    // The payment methods arrive wrapped in an object; unwrap the list held under "paymentMethodDetail"
    public void setPaymentMethods(Map<String, List<PaymentMethodDetail>> mapObjectContainingAList) {
        // A wrapper without that key leaves paymentMethods null rather than empty, and a null
        // wrapper throws NullPointerException.
        this.paymentMethods = mapObjectContainingAList.get("paymentMethodDetail");
    }
}
