/*
 * Read-only view of one stored payment method: its uuid and type, with email, billing address and
 * card details as further parts.
 */
package com.sydera.model.braintreepayment;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PaymentMethodDetail implements Serializable {
    String paymentMethodUuid;
    PaymentType paymentType;
    String emailAddress;
    BillingAddress billingAddress;
    CreditCardDetails creditCardDetail;

    public String getPaymentMethodUuid() {
        return paymentMethodUuid;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public CreditCardDetails getCreditCardDetail() {
        return creditCardDetail;
    }

    /**
     * JSON codes "cc", "dc" and "pp" map to these constants; Jackson rejects any other code unless
     * configured otherwise.
     */
    public enum PaymentType {
        @JsonProperty("cc")
        CreditCard,
        @JsonProperty("dc")
        DebitCard,
        @JsonProperty("pp")
        Paypal
    }

}
