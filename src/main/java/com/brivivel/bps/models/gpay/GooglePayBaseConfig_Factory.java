/*
 * Creates GooglePayBaseConfig objects through Dagger's Factory contract. The constructor or create
 * stores three Providers, and each get call reads one value from each of them and passes those
 * values to newInstance, which calls the GooglePayBaseConfig constructor.
 */
package com.brivivel.bps.models.gpay;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.List;

public final class GooglePayBaseConfig_Factory implements Factory {
  private final Provider apiVersionProvider;

  private final Provider apiVersionMinorProvider;

  private final Provider allowedPaymentMethodsProvider;

  public GooglePayBaseConfig_Factory(
      Provider apiVersionProvider,
      Provider apiVersionMinorProvider,
      Provider allowedPaymentMethodsProvider) {
    this.apiVersionProvider = apiVersionProvider;
    this.apiVersionMinorProvider = apiVersionMinorProvider;
    this.allowedPaymentMethodsProvider = allowedPaymentMethodsProvider;
  }

  @Override
  public GooglePayBaseConfig get() {
    // Each call reads every provider again, in argument order. Because the Integer results are
    // unboxed to int, a provider that yields null throws NullPointerException here.
    return newInstance(
        (Integer) apiVersionProvider.get(),
        (Integer) apiVersionMinorProvider.get(),
        (List<PaymentMethods>) allowedPaymentMethodsProvider.get());
  }

  public static GooglePayBaseConfig_Factory create(
      Provider apiVersionProvider,
      Provider apiVersionMinorProvider,
      Provider allowedPaymentMethodsProvider) {
    return new GooglePayBaseConfig_Factory(
        apiVersionProvider, apiVersionMinorProvider, allowedPaymentMethodsProvider);
  }

  /**
   * Takes plain values and needs no providers, and get funnels into it.
   */
  public static GooglePayBaseConfig newInstance(
      int apiVersion, int apiVersionMinor, List<PaymentMethods> allowedPaymentMethods) {
    return new GooglePayBaseConfig(apiVersion, apiVersionMinor, allowedPaymentMethods);
  }
}
