/*
 * Static setter that stores a TakePaymentRepository in a PaymentOrderReceiptAPIFailsFragment's
 * takePaymentRepository field. The value is assigned as given, null included.
 */
package com.brivivel.sydera.views.buy.payment.confirmation;

import com.brivivel.sydera.logic.TakePaymentRepository;

import dagger.MembersInjector;

public final class PaymentOrderReceiptAPIFailsFragment_MembersInjector {
  public static void injectTakePaymentRepository(PaymentOrderReceiptAPIFailsFragment instance,
      TakePaymentRepository repository) {
    instance.takePaymentRepository = repository;
  }
}
