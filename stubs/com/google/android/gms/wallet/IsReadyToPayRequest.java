package com.google.android.gms.wallet;

/**
 * Stand-in for Google Play services Wallet's IsReadyToPayRequest (play-services-wallet is not served by any registry):
 * the Google Pay API JSON it is made from.
 */
public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        if (json == null) {
            throw new NullPointerException("paymentsJson cannot be null!");
        }
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
