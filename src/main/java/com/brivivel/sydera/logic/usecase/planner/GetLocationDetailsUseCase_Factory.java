package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.service.PoiService;

import fk.e_2;
import fk.j_2;

/**
 * Builds GetLocationDetailsUseCase around a PoiService.
 */
public final class GetLocationDetailsUseCase_Factory implements e_2 {
  private j_2 serviceProvider;

  public static GetLocationDetailsUseCase newInstance(PoiService service) {
    return new GetLocationDetailsUseCase(service);
  }

  @Override
  public GetLocationDetailsUseCase get() {
    // Each call returns a newly constructed use case.
    return newInstance((PoiService) serviceProvider.get());
  }
}
