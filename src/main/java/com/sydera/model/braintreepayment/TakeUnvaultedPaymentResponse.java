/*
 * Response carrying only a merchant reference, filled through its setter.
 */
package com.sydera.model.braintreepayment;

public class TakeUnvaultedPaymentResponse {
    private String merchantReference;

    public void setMerchantReference(String merchantReference) {
        this.merchantReference = merchantReference;
    }

    public String getMerchantReference() {
        return merchantReference;
    }
}
