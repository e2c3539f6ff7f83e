package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.service.VehiclesApiService;

import fk.e_2;
import fk.j_2;

/**
 * Builds FindVehiclesUseCase around a VehiclesApiService.
 */
public final class FindVehiclesUseCase_Factory implements e_2 {
  private j_2 serviceProvider;

  public static FindVehiclesUseCase newInstance(VehiclesApiService service) {
    return new FindVehiclesUseCase(service);
  }

  @Override
  public FindVehiclesUseCase get() {
    // Each call returns a newly constructed use case.
    return newInstance((VehiclesApiService) serviceProvider.get());
  }
}
