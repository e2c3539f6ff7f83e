/*
 * Assigns the given TakePaymentRepository to the paymentManager field of a
 * PaymentFailedRetryFragment instance supplied by the caller.
 */
package com.brivivel.sydera.views.buy.payment.confirmation;

import com.brivivel.sydera.logic.TakePaymentRepository;

public final class PaymentFailedRetryFragment_MembersInjector {
  public static void injectPaymentManager(PaymentFailedRetryFragment instance, TakePaymentRepository paymentManager) {
    instance.paymentManager = paymentManager;
  }
}
