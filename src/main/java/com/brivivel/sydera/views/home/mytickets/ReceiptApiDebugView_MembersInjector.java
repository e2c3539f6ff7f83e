package com.brivivel.sydera.views.home.mytickets;

import com.brivivel.sydera.logic.BraintreePaymentManager;

import xc.a_2;

/**
 * Holds the provider of the payment manager for injecting into the debug view; it defines no
 * inject method.
 */
public final class ReceiptApiDebugView_MembersInjector {
  private final a_2<BraintreePaymentManager> braintreePaymentManagerProvider;

  public ReceiptApiDebugView_MembersInjector(a_2<BraintreePaymentManager> braintreePaymentManagerProvider) {
    this.braintreePaymentManagerProvider = braintreePaymentManagerProvider;
  }

}
