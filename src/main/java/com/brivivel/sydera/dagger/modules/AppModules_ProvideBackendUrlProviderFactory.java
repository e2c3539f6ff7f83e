package com.brivivel.sydera.dagger.modules;

import providers.ValueProvider;

import com.brivivel.sydera.BackendUrlProvider;
import com.brivivel.sydera.SCApplication;

import factories.BindingFactory;
import factories.ProvisionChecks;

/**
 * Binding factory for BackendUrlProvider, built from the SCApplication context.
 */
public final class AppModules_ProvideBackendUrlProviderFactory implements BindingFactory<BackendUrlProvider> {
  private final ValueProvider<SCApplication> contextProvider;

  @Override
  public BackendUrlProvider get() {
    // The application is taken from its provider at call time, not when the factory is
    // constructed.
    return provideBackendUrlProvider(contextProvider.get());
  }

  public AppModules_ProvideBackendUrlProviderFactory(ValueProvider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModules_ProvideBackendUrlProviderFactory create(
      ValueProvider<SCApplication> contextProvider) {
    return new AppModules_ProvideBackendUrlProviderFactory(contextProvider);
  }

  public static BackendUrlProvider provideBackendUrlProvider(SCApplication context) {
    // A null BackendUrlProvider from the module is rejected here, before any service can use it.
    return ProvisionChecks.checkNotNull(AppModules.provideBackendUrlProvider(context));
  }
}
