/*
 * Static setter that writes a GooglePayPresenter into a GooglePayActivity's presenter field, with
 * no null check.
 */
package com.brivivel.sydera.views.buy.googlepay;

import dagger.MembersInjector;

public final class GooglePayActivity_MembersInjector {
  public static void injectPresenter(GooglePayActivity instance, GooglePayPresenter presenter) {
    instance.presenter = presenter;
  }
}
