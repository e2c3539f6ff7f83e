/*
 * Supplies TisService by passing an IApiServiceProvider to
 * AppModules.Companion.providesTisService. The single field holds a Provider of that
 * IApiServiceProvider, so get() first resolves it and then asks the module for the service.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.TisService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesTisServiceFactory implements Factory<TisService> {
  /**
   * The name drops the Provider suffix used elsewhere, but this is a Provider wrapping an
   * IApiServiceProvider, not the IApiServiceProvider itself.
   */
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  private AppModules_Companion_ProvidesTisServiceFactory(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  public static AppModules_Companion_ProvidesTisServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_Companion_ProvidesTisServiceFactory(iApiServiceProvider);
  }

  public static TisService providesTisService(IApiServiceProvider iApiServiceProvider) {
    // checkNotNull throws NullPointerException when the module method returns null, so no null
    // TisService is injected.
    return Preconditions.checkNotNull(AppModules.Companion.providesTisService(iApiServiceProvider));
  }

  @Override
  public TisService get() {
    return providesTisService(iApiServiceProvider.get());
  }
}
