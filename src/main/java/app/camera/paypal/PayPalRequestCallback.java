/*
 * Single-method callback that hands over a built PayPalRequest to its receiver.
 */
package app.camera.paypal;

import com.braintreepayments.api.paypal.PayPalRequest;

public interface PayPalRequestCallback {
    void onResult(PayPalRequest payPalRequest);
}
