/*
 * Yields the VehiclesApiService that AppModules.providesVehiclesApiService builds from an
 * IApiServiceProvider, which is read from the stored provider each time get() runs.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.VehiclesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesVehiclesApiServiceFactory implements Factory {
  private final Provider iApiServiceProvider;

  public AppModules_ProvidesVehiclesApiServiceFactory(
      Provider iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public VehiclesApiService get() {
    // No instance is kept, so two get() calls make two separate module calls and return whatever
    // each one produces.
    return providesVehiclesApiService((IApiServiceProvider) iApiServiceProvider.get());
  }

  public static AppModules_ProvidesVehiclesApiServiceFactory create(
      Provider iApiServiceProvider) {
    return new AppModules_ProvidesVehiclesApiServiceFactory(iApiServiceProvider);
  }

  public static VehiclesApiService providesVehiclesApiService(
      IApiServiceProvider iApiServiceProvider) {
    // A null from the module method becomes a NullPointerException here, before the cast.
    return (VehiclesApiService) Preconditions.checkNotNullFromProvides(AppModules.providesVehiclesApiService(iApiServiceProvider));
  }
}
