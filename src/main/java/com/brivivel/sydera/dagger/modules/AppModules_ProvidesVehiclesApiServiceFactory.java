package com.brivivel.sydera.dagger.modules;

import Z5.a_2;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.VehiclesApiService;

import y5.d_2;
import y5.g_2;

/**
 * Derives a VehiclesApiService from the shared API service provider on each get() call.
 */
public final class AppModules_ProvidesVehiclesApiServiceFactory implements d_2 {
  private final a_2 iApiServiceProvider;

  public AppModules_ProvidesVehiclesApiServiceFactory(
      a_2 iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  @Override
  public VehiclesApiService get() {
    // A provider of any type other than IApiServiceProvider fails here with ClassCastException.
    return providesVehiclesApiService((IApiServiceProvider) iApiServiceProvider.get());
  }

  public static AppModules_ProvidesVehiclesApiServiceFactory create(
      a_2 iApiServiceProvider) {
    return new AppModules_ProvidesVehiclesApiServiceFactory(iApiServiceProvider);
  }

  /**
   * Static path that skips the provider and hands the given instance straight to AppModules.
   */
  public static VehiclesApiService providesVehiclesApiService(
      IApiServiceProvider iApiServiceProvider) {
    return (VehiclesApiService) g_2.d(AppModules.providesVehiclesApiService(iApiServiceProvider));
  }
}
