/*
 * An empty holder that declares no navigation actions from this screen.
 */
package com.brivivel.sydera.views.buy.payment.confirmation;

public class PaymentSuccessfulFragmentDirections {
}
