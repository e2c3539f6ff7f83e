/*
 * Supplies GetServicesForPlanConnectionUseCase objects to Dagger, pairing a TisRepository and a
 * JourneyPlannerStore read from two providers on each get() call.
 */
package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.logic.TisRepository;
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetServicesForPlanConnectionUseCase_Factory implements Factory {
  private Provider repositoryProvider;

  private Provider storeProvider;

  public GetServicesForPlanConnectionUseCase_Factory(Provider repositoryProvider,
      Provider storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  public static GetServicesForPlanConnectionUseCase newInstance(TisRepository r,
      JourneyPlannerStore s) {
    return new GetServicesForPlanConnectionUseCase(r, s);
  }

  @Override
  public GetServicesForPlanConnectionUseCase get() {
    // A new use case is constructed on each call; whether the repository or store is shared across
    // calls depends on what the providers return.
    return newInstance((TisRepository) repositoryProvider.get(), (JourneyPlannerStore) storeProvider.get());
  }
}
