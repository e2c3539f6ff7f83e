package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.service.PoiService;

import fk.e_2;
import fk.j_2;

/**
 * Builds LocationReverseUseCase around a PoiService.
 */
public final class LocationReverseUseCase_Factory implements e_2 {
  private j_2 serviceProvider;

  public static LocationReverseUseCase newInstance(PoiService service) {
    return new LocationReverseUseCase(service);
  }

  @Override
  public LocationReverseUseCase get() {
    // Each call constructs a new use case instance.
    return newInstance((PoiService) serviceProvider.get());
  }
}
