/*
 * Supplies a BpsService by taking the IApiServiceProvider from its provider on each get call and
 * passing it to AppModules.providesBpsService.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.IApiServiceProvider;

import com.brivivel.bps.network.BpsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesBpsServiceFactory implements Factory<BpsService> {
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  public AppModules_ProvidesBpsServiceFactory(Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public BpsService get() {
    return providesBpsService(iApiServiceProvider.get());
  }

  public static AppModules_ProvidesBpsServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_ProvidesBpsServiceFactory(iApiServiceProvider);
  }

  public static BpsService providesBpsService(IApiServiceProvider iApiServiceProvider) {
    // A null result from the module method is stopped here with a NullPointerException instead of
    // reaching an injection site.
    return Preconditions.checkNotNullFromProvides(AppModules.providesBpsService(iApiServiceProvider));
  }
}
