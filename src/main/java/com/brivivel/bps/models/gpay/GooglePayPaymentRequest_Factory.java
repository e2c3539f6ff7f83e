/*
 * Creates GooglePayPaymentRequest objects through Dagger's Factory contract. The constructor or
 * create stores five Providers: API version, minor version, allowed payment methods, merchant info
 * and transaction info. Each get call reads all five and passes them to newInstance, which calls
 * the GooglePayPaymentRequest constructor with the same argument order.
 */
package com.brivivel.bps.models.gpay;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.List;

public final class GooglePayPaymentRequest_Factory implements Factory {
  private final Provider apiVersionProvider;

  private final Provider apiVersionMinorProvider;

  private final Provider allowedPaymentMethodsProvider;

  private final Provider merchantInfoProvider;

  private final Provider transactionInfoProvider;

  public GooglePayPaymentRequest_Factory(
      Provider apiVersionProvider,
      Provider apiVersionMinorProvider,
      Provider allowedPaymentMethodsProvider,
      Provider merchantInfoProvider,
      Provider transactionInfoProvider) {
    this.apiVersionProvider = apiVersionProvider;
    this.apiVersionMinorProvider = apiVersionMinorProvider;
    this.allowedPaymentMethodsProvider = allowedPaymentMethodsProvider;
    this.merchantInfoProvider = merchantInfoProvider;
    this.transactionInfoProvider = transactionInfoProvider;
  }

  @Override
  public GooglePayPaymentRequest get() {
    // The providers are queried on every get, in the order the constructor parameters are
    // declared. Both Integer casts are unboxed, so a null version value throws
    // NullPointerException. A null list, merchant or transaction value passes through unchanged.
    return newInstance(
        (Integer) apiVersionProvider.get(),
        (Integer) apiVersionMinorProvider.get(),
        (List<PaymentMethods>) allowedPaymentMethodsProvider.get(),
        (MerchantInfo) merchantInfoProvider.get(),
        (TransactionInfo) transactionInfoProvider.get());
  }

  /**
   * Same result as calling the constructor, but exposed as a static entry point.
   */
  public static GooglePayPaymentRequest_Factory create(
      Provider apiVersionProvider,
      Provider apiVersionMinorProvider,
      Provider allowedPaymentMethodsProvider,
      Provider merchantInfoProvider,
      Provider transactionInfoProvider) {
    return new GooglePayPaymentRequest_Factory(
        apiVersionProvider,
        apiVersionMinorProvider,
        allowedPaymentMethodsProvider,
        merchantInfoProvider,
        transactionInfoProvider);
  }

  /**
   * The argument order must line up with the GooglePayPaymentRequest constructor, because every
   * parameter after the two ints has a distinct type but the two ints could be swapped silently.
   */
  public static GooglePayPaymentRequest newInstance(
      int apiVersion,
      int apiVersionMinor,
      List<PaymentMethods> allowedPaymentMethods,
      MerchantInfo merchantInfo,
      TransactionInfo transactionInfo) {
    return new GooglePayPaymentRequest(
        apiVersion, apiVersionMinor, allowedPaymentMethods, merchantInfo, transactionInfo);
  }
}
