/*
 * Supplies a PCAPredictService for dependency injection. Each get call pulls an
 * IApiServiceProvider from the held provider and passes it to AppModules.providePcaPredictService.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.PCAPredictService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvidePcaPredictServiceFactory implements Factory<PCAPredictService> {
  /**
   * Queried again inside each get, not once at construction.
   */
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  public AppModules_ProvidePcaPredictServiceFactory(Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public PCAPredictService get() {
    return providePcaPredictService(iApiServiceProvider.get());
  }

  public static AppModules_ProvidePcaPredictServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_ProvidePcaPredictServiceFactory(iApiServiceProvider);
  }

  public static PCAPredictService providePcaPredictService(IApiServiceProvider iApiServiceProvider) {
    // A null from the module method becomes a NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNull(AppModules.providePcaPredictService(iApiServiceProvider));
  }
}
