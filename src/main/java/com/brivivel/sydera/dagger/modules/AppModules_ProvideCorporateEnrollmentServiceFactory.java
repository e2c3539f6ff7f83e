package com.brivivel.sydera.dagger.modules;

import providers.ValueProvider;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.CorporateEnrollmentService;

import factories.BindingFactory;
import factories.ProvisionChecks;

/**
 * Binding factory for CorporateEnrollmentService, which depends on IApiServiceProvider.
 */
public final class AppModules_ProvideCorporateEnrollmentServiceFactory implements BindingFactory<CorporateEnrollmentService> {
  private final ValueProvider<IApiServiceProvider> iApiServiceProvider;

  @Override
  public CorporateEnrollmentService get() {
    // The provider is called on each get call. Any scoping belongs to the provider or to a wrapper
    // around this factory.
    return provideCorporateEnrollmentService(iApiServiceProvider.get());
  }

  public AppModules_ProvideCorporateEnrollmentServiceFactory(
      ValueProvider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  public static AppModules_ProvideCorporateEnrollmentServiceFactory create(
      ValueProvider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_ProvideCorporateEnrollmentServiceFactory(iApiServiceProvider);
  }

  public static CorporateEnrollmentService provideCorporateEnrollmentService(
      IApiServiceProvider iApiServiceProvider) {
    // Direct construction path. A null service from the module is turned into a failure at
    // provision time.
    return ProvisionChecks.checkNotNull(AppModules.provideCorporateEnrollmentService(iApiServiceProvider));
  }
}
