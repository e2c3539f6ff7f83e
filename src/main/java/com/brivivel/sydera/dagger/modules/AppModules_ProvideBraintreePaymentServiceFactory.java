/*
 * Supplies the BraintreePaymentService that AppModules.provideBraintreePaymentService creates from
 * an IApiServiceProvider. The factory stores only the provider; get() resolves it and delegates to
 * the static method, which can also be called directly.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.BraintreePaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideBraintreePaymentServiceFactory implements Factory<BraintreePaymentService> {
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  @Override
  public BraintreePaymentService get() {
    // No result is cached, so every get() asks the module method for a service again.
    return provideBraintreePaymentService(iApiServiceProvider.get());
  }

  public AppModules_ProvideBraintreePaymentServiceFactory(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  public static AppModules_ProvideBraintreePaymentServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_ProvideBraintreePaymentServiceFactory(iApiServiceProvider);
  }

  public static BraintreePaymentService provideBraintreePaymentService(
      IApiServiceProvider iApiServiceProvider) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNull(AppModules.provideBraintreePaymentService(iApiServiceProvider));
  }
}
