package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.BraintreePaymentService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import fk.i_2;

/**
 * Builds BraintreePaymentService from IApiServiceProvider, asking the provider again on every get.
 */
public final class AppModules_Companion_ProvideBraintreePaymentServiceFactory implements Factory<BraintreePaymentService> {
  private final Provider iApiServiceProvider;

  private AppModules_Companion_ProvideBraintreePaymentServiceFactory(
      Provider iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public BraintreePaymentService get() {
    return provideBraintreePaymentService((IApiServiceProvider) iApiServiceProvider.get());
  }

  public static AppModules_Companion_ProvideBraintreePaymentServiceFactory create(
      Provider iApiServiceProvider) {
    return new AppModules_Companion_ProvideBraintreePaymentServiceFactory(iApiServiceProvider);
  }

  /**
   * Delegates to AppModules.Companion, then passes the result through i_2.d before casting.
   */
  public static BraintreePaymentService provideBraintreePaymentService(
      IApiServiceProvider iApiServiceProvider) {
    return (BraintreePaymentService) i_2.d(AppModules.Companion.provideBraintreePaymentService(iApiServiceProvider));
  }
}
