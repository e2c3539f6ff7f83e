/*
 * Supplies PaymentMethodItemMapper instances that need only a Context. Because the constructor is
 * private, create wraps a Context Provider in a factory, and newInstance builds a mapper directly.
 */
package com.brivivel.sydera.logic;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentMethodItemMapper_Factory implements Factory<PaymentMethodItemMapper> {
  private final Provider contextProvider;

  private PaymentMethodItemMapper_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PaymentMethodItemMapper_Factory create(Provider contextProvider) {
    return new PaymentMethodItemMapper_Factory(contextProvider);
  }

  public static PaymentMethodItemMapper newInstance(Context context) {
    return new PaymentMethodItemMapper(context);
  }

  /**
   * Every call returns a new mapper.
   */
  @Override
  public PaymentMethodItemMapper get() {
    return newInstance((Context) contextProvider.get());
  }
}
