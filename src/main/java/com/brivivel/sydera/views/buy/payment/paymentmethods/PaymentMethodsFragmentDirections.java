/*
 * Supplies navigation actions for the payment-methods screen: each static method wraps one action
 * id in an ActionOnlyNavDirections, so neither action carries arguments.
 */
package com.brivivel.sydera.views.buy.payment.paymentmethods;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PaymentMethodsFragmentDirections {
    @NonNull
    public static NavDirections toNewCardFragment() {
        return new ActionOnlyNavDirections(R.id.toNewCardFragment);
    }

    public static NavDirections actionToPaymentMethods() {
        return new ActionOnlyNavDirections(R.id.actionToPaymentMethods);
    }
}
