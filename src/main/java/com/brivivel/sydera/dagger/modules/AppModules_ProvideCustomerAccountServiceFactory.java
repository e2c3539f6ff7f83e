package com.brivivel.sydera.dagger.modules;

import providers.ValueProvider;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.CustomerAccountService;

import factories.BindingFactory;
import factories.ProvisionChecks;

/**
 * Binding factory for CustomerAccountService. Both contactless use-case factories in this package
 * consume what it provides.
 */
public final class AppModules_ProvideCustomerAccountServiceFactory implements BindingFactory<CustomerAccountService> {
  private final ValueProvider<IApiServiceProvider> iApiServiceProvider;

  @Override
  public CustomerAccountService get() {
    // The IApiServiceProvider is looked up on every get call and never held.
    return provideCustomerAccountService(iApiServiceProvider.get());
  }

  public AppModules_ProvideCustomerAccountServiceFactory(
      ValueProvider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  public static AppModules_ProvideCustomerAccountServiceFactory create(
      ValueProvider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_ProvideCustomerAccountServiceFactory(iApiServiceProvider);
  }

  public static CustomerAccountService provideCustomerAccountService(
      IApiServiceProvider iApiServiceProvider) {
    // A null service from the module fails here instead of being passed on to the use cases.
    return ProvisionChecks.checkNotNull(AppModules.provideCustomerAccountService(iApiServiceProvider));
  }
}
