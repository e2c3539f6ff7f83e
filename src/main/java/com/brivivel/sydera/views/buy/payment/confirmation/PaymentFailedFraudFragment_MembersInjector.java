/*
 * Assigns the given TakePaymentRepository to the takePaymentRepository field of a
 * PaymentFailedFraudFragment instance that the caller supplies.
 */
package com.brivivel.sydera.views.buy.payment.confirmation;

import com.brivivel.sydera.logic.TakePaymentRepository;

public final class PaymentFailedFraudFragment_MembersInjector {
  public static void injectTakePaymentRepository(PaymentFailedFraudFragment instance, TakePaymentRepository takePaymentRepository) {
    instance.takePaymentRepository = takePaymentRepository;
  }
}
