/*
 * Defines no navigation actions, only an empty public constructor.
 */
package com.brivivel.sydera.views.buy.payment.confirmation;

public class PaymentOrderReceiptAPIFailsFragmentDirections   {
  public PaymentOrderReceiptAPIFailsFragmentDirections() {
  }
}
