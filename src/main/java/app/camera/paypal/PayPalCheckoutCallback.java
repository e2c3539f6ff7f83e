package app.camera.paypal;

import com.braintreepayments.api.paypal.h_2;

public interface PayPalCheckoutCallback {
    /**
     * Has one abstract method, so it can be implemented with a lambda.
     */
    void onResult(h_2 payPalCheckoutRequest);
}
