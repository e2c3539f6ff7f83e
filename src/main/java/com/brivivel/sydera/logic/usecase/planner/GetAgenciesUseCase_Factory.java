package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.service.OtpService;
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore;

import fk.e_2;
import fk.j_2;

/**
 * Builds GetAgenciesUseCase from an OtpService and a JourneyPlannerStore.
 */
public final class GetAgenciesUseCase_Factory implements e_2 {
  private j_2 serviceProvider;

  private j_2 storeProvider;

  public static GetAgenciesUseCase newInstance(OtpService service, JourneyPlannerStore store) {
    return new GetAgenciesUseCase(service, store);
  }

  @Override
  public GetAgenciesUseCase get() {
    // The service comes first and the store second, matching the constructor order.
    return newInstance((OtpService) serviceProvider.get(), (JourneyPlannerStore) storeProvider.get());
  }
}
