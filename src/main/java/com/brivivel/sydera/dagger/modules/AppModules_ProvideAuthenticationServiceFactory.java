package com.brivivel.sydera.dagger.modules;

import providers.ValueProvider;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.AuthenticationService;

import factories.BindingFactory;
import factories.ProvisionChecks;

/**
 * Binding factory for AuthenticationService, which depends only on IApiServiceProvider.
 */
public final class AppModules_ProvideAuthenticationServiceFactory implements BindingFactory<AuthenticationService> {
  private final ValueProvider<IApiServiceProvider> iApiServiceProvider;

  @Override
  public AuthenticationService get() {
    // Each call asks the provider again, so whether instances are shared depends on how that
    // provider is scoped.
    return provideAuthenticationService(iApiServiceProvider.get());
  }

  public AppModules_ProvideAuthenticationServiceFactory(
      ValueProvider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  public static AppModules_ProvideAuthenticationServiceFactory create(
      ValueProvider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_ProvideAuthenticationServiceFactory(iApiServiceProvider);
  }

  public static AuthenticationService provideAuthenticationService(
      IApiServiceProvider iApiServiceProvider) {
    // This is the direct construction path used outside get. It enforces a non-null result from
    // the module.
    return ProvisionChecks.checkNotNull(AppModules.provideAuthenticationService(iApiServiceProvider));
  }
}
