/*
 * Injects a PayPalConnectPresenter into the activity by assigning its presenter field directly.
 */
package com.brivivel.sydera.views.buy.paypal;

public final class PayPalConnectActivity_MembersInjector {
  public static void injectPresenter(PayPalConnectActivity instance,
      PayPalConnectPresenter presenter) {
    instance.presenter = presenter;
  }
}
