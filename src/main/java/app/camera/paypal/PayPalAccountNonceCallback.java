/*
 * Single-method callback that is handed a PayPalAccountNonce together with an Exception argument.
 */
package app.camera.paypal;

import com.braintreepayments.api.paypal.PayPalAccountNonce;

public interface PayPalAccountNonceCallback {
    void onResult(PayPalAccountNonce payPalAccountNonce, Exception error);
}
