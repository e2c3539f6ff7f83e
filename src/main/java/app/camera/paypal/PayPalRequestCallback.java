package app.camera.paypal;

import com.braintreepayments.api.paypal.d_2;

public interface PayPalRequestCallback {
    /**
     * Has a single abstract method, so a lambda can implement this callback.
     */
    void onResult(d_2 payPalRequest);
}
