/*
 * Supplies VehiclesApiService by resolving a Provider of IApiServiceProvider and passing the
 * result to AppModules.Companion.providesVehiclesApiService. It has the same shape as the
 * TisService factory: both services are built from an IApiServiceProvider.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.IApiServiceProvider;
import com.brivivel.sydera.service.VehiclesApiService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_Companion_ProvidesVehiclesApiServiceFactory implements Factory<VehiclesApiService> {
  /**
   * Despite the name, this holds a Provider wrapping IApiServiceProvider; get() unwraps it on each
   * call.
   */
  private final Provider<IApiServiceProvider> iApiServiceProvider;

  private AppModules_Companion_ProvidesVehiclesApiServiceFactory(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    this.iApiServiceProvider = iApiServiceProvider;
  }

  public static AppModules_Companion_ProvidesVehiclesApiServiceFactory create(
      Provider<IApiServiceProvider> iApiServiceProvider) {
    return new AppModules_Companion_ProvidesVehiclesApiServiceFactory(iApiServiceProvider);
  }

  public static VehiclesApiService providesVehiclesApiService(IApiServiceProvider iApiServiceProvider) {
    // checkNotNull throws NullPointerException if the module method returns null, so a missing
    // service fails at injection time.
    return Preconditions.checkNotNull(AppModules.Companion.providesVehiclesApiService(iApiServiceProvider));
  }

  @Override
  public VehiclesApiService get() {
    // The IApiServiceProvider is fetched again on every call; no VehiclesApiService is kept by
    // this factory.
    return providesVehiclesApiService(iApiServiceProvider.get());
  }
}
