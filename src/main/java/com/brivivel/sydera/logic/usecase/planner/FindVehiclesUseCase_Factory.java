/*
 * Supplies FindVehiclesUseCase objects to Dagger by passing a VehiclesApiService from the stored
 * provider into the constructor through newInstance.
 */
package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.service.VehiclesApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FindVehiclesUseCase_Factory implements Factory {
  private Provider serviceProvider;

  public FindVehiclesUseCase_Factory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static FindVehiclesUseCase newInstance(VehiclesApiService service) {
    return new FindVehiclesUseCase(service);
  }

  @Override
  public FindVehiclesUseCase get() {
    // The provider is asked again on each call, and nothing is cached here.
    return newInstance((VehiclesApiService) serviceProvider.get());
  }
}
