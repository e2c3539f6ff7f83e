package com.brivivel.sydera.dagger.modules;

import providers.ValueProvider;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.BraintreePaymentService;

import factories.BindingFactory;
import factories.ProvisionChecks;

/**
 * Binding factory for BraintreePaymentService, which depends on IApiServiceProvider.
 */
public final class AppModules_ProvideBraintreePaymentServiceFactory implements BindingFactory<BraintreePaymentService> {
  private final ValueProvider<IApiServiceProvider> iApiServiceProvider;

  @Override
  public BraintreePaymentService get() {
    // The dependency is fetched on every get call. This factory adds no caching, so each call may
    // yield a new service unless scoping wraps it.
    return provideBraintreePaymentService(iApiServiceProvider.get());
  }

  public AppModules_ProvideBraintreePaymentServiceFactory(
      ValueProvider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  public static AppModules_ProvideBraintreePaymentServiceFactory create(
      ValueProvider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_ProvideBraintreePaymentServiceFactory(iApiServiceProvider);
  }

  public static BraintreePaymentService provideBraintreePaymentService(
      IApiServiceProvider iApiServiceProvider) {
    // The static path lets a caller build the service from an existing provider. A null module
    // result throws.
    return ProvisionChecks.checkNotNull(AppModules.provideBraintreePaymentService(iApiServiceProvider));
  }
}
