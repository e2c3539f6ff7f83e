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

    /**
     * The payment data an activity result carries, or null when it carries none. The stand-in
     * keeps it as the JSON string under the extra name Wallet uses; nothing but a test's own
     * intent puts one there.
     */
    public static PaymentData getFromIntent(android.content.Intent data) {
        String json = data == null ? null : data.getStringExtra("com.google.android.gms.wallet.PaymentData");
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
