/*
 * Declares no navigation actions or arguments for this screen.
 */
package com.brivivel.sydera.views.buy.paymentmethod.edit;

public class EditPaymentMethodsFragmentDirections {
}
