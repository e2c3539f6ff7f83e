package com.google.android.gms.wallet;

/**
 * Stand-in for Google Play services Wallet's PaymentDataRequest (play-services-wallet is not served by any registry):
 * the Google Pay API JSON it is made from.
 */
public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        if (json == null) {
            throw new NullPointerException("paymentsJson cannot be null!");
        }
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
