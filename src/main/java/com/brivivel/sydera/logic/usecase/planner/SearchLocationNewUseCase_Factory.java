package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.service.PoiService;

import fk.e_2;
import fk.j_2;

/**
 * Builds SearchLocationNewUseCase around a PoiService.
 */
public final class SearchLocationNewUseCase_Factory implements e_2 {
  private j_2 serviceProvider;

  public static SearchLocationNewUseCase newInstance(PoiService service) {
    return new SearchLocationNewUseCase(service);
  }

  @Override
  public SearchLocationNewUseCase get() {
    // Each call returns a newly constructed use case.
    return newInstance((PoiService) serviceProvider.get());
  }
}
