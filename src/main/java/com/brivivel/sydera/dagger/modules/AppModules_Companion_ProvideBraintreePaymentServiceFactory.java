/*
 * Dagger factory for BraintreePaymentService; it stores a provider of IApiServiceProvider at
 * creation and, on every get, resolves it and hands it to the module method.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.BraintreePaymentService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvideBraintreePaymentServiceFactory implements Factory<BraintreePaymentService> {
  /**
   * Raw Provider; the cast in get turns its result into IApiServiceProvider.
   */
  private final Provider iApiServiceProvider;

  private AppModules_Companion_ProvideBraintreePaymentServiceFactory(
      Provider iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public BraintreePaymentService get() {
    // Each call repeats the lookup and the module call; this factory keeps no result.
    return provideBraintreePaymentService((IApiServiceProvider) iApiServiceProvider.get());
  }

  public static AppModules_Companion_ProvideBraintreePaymentServiceFactory create(
      Provider iApiServiceProvider) {
    // Only stores the provider; nothing is resolved here.
    return new AppModules_Companion_ProvideBraintreePaymentServiceFactory(iApiServiceProvider);
  }

  /**
   * Delegates to AppModules.Companion, then passes the result through Preconditions.checkNotNullFromProvides before casting.
   */
  public static BraintreePaymentService provideBraintreePaymentService(
      IApiServiceProvider iApiServiceProvider) {
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideBraintreePaymentService(iApiServiceProvider));
  }
}
