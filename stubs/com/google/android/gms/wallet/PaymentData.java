package com.google.android.gms.wallet;

/**
 * Stand-in for Google Play services Wallet's PaymentData (play-services-wallet is not served by any registry):
 * the Google Pay API JSON it is made from.
 */
public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        if (json == null) {
            throw new NullPointerException("paymentsJson cannot be null!");
        }
        return new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
