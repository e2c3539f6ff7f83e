/*
 * Keeps the BraintreePaymentManager provider passed to its constructor in a final field. The class
 * is final and declares no other members.
 */
package com.brivivel.sydera.views.home.mytickets;

import com.brivivel.sydera.logic.BraintreePaymentManager;

import javax.inject.Provider;

public final class ReceiptApiDebugView_MembersInjector {
  private final Provider<BraintreePaymentManager> braintreePaymentManagerProvider;

  public ReceiptApiDebugView_MembersInjector(Provider<BraintreePaymentManager> braintreePaymentManagerProvider) {
    this.braintreePaymentManagerProvider = braintreePaymentManagerProvider;
  }

}
