/*
 * Supplies the LoqateService by passing the IApiServiceProvider from its provider to
 * AppModules.Companion.provideLoqateService. The basket and order service factories in this
 * package take the same single input.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.LoqateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModules_Companion_ProvideLoqateServiceFactory implements Factory<LoqateService> {
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  private AppModules_Companion_ProvideLoqateServiceFactory(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  public static AppModules_Companion_ProvideLoqateServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_Companion_ProvideLoqateServiceFactory(iApiServiceProvider);
  }

  public static LoqateService provideLoqateService(IApiServiceProvider iApiServiceProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method yields null.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideLoqateService(iApiServiceProvider));
  }

  @Override
  public LoqateService get() {
    // Resolves the IApiServiceProvider on every call. If that provider is not cached, this also
    // rebuilds all eight of its own inputs.
    return provideLoqateService(iApiServiceProvider.get());
  }
}
