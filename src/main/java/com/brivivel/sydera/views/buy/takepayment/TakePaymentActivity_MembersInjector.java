/*
 * Assigns the given TakePaymentPresenter straight to the activity's presenter field, which
 * therefore cannot be private.
 */
package com.brivivel.sydera.views.buy.takepayment;

import dagger.MembersInjector;

public final class TakePaymentActivity_MembersInjector {
  public static void injectPresenter(TakePaymentActivity instance,
      TakePaymentPresenter presenter) {
    instance.presenter = presenter;
  }
}
