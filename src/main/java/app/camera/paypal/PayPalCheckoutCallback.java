/*
 * Single-method callback that hands over a built PayPalCheckoutRequest to its receiver.
 */
package app.camera.paypal;

import com.braintreepayments.api.paypal.PayPalCheckoutRequest;

public interface PayPalCheckoutCallback {
    void onResult(PayPalCheckoutRequest payPalCheckoutRequest);
}
