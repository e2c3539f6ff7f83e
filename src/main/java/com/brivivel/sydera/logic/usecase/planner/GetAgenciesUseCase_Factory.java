/*
 * Supplies GetAgenciesUseCase objects to Dagger, combining an OtpService and a JourneyPlannerStore
 * read from two providers on each get() call.
 */
package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.service.OtpService;
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetAgenciesUseCase_Factory implements Factory {
  private Provider serviceProvider;

  private Provider storeProvider;

  public GetAgenciesUseCase_Factory(Provider serviceProvider, Provider storeProvider) {
    this.serviceProvider = serviceProvider;
    this.storeProvider = storeProvider;
  }

  public static GetAgenciesUseCase newInstance(OtpService service, JourneyPlannerStore store) {
    return new GetAgenciesUseCase(service, store);
  }

  @Override
  public GetAgenciesUseCase get() {
    // The service provider is queried before the store provider, and a null from either passes the
    // cast unchanged into the constructor.
    return newInstance((OtpService) serviceProvider.get(), (JourneyPlannerStore) storeProvider.get());
  }
}
