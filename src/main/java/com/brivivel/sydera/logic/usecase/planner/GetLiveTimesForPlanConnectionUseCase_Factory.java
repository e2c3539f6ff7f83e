/*
 * Supplies GetLiveTimesForPlanConnectionUseCase objects to Dagger, pairing a TisRepository with a
 * JourneyPlannerStore. get() reads both providers each time and forwards the values through
 * newInstance to the constructor.
 */
package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.logic.TisRepository;
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetLiveTimesForPlanConnectionUseCase_Factory implements Factory {
  private Provider repositoryProvider;

  private Provider storeProvider;

  public GetLiveTimesForPlanConnectionUseCase_Factory(Provider repositoryProvider,
      Provider storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  public static GetLiveTimesForPlanConnectionUseCase newInstance(TisRepository r,
      JourneyPlannerStore s) {
    return new GetLiveTimesForPlanConnectionUseCase(r, s);
  }

  @Override
  public GetLiveTimesForPlanConnectionUseCase get() {
    // The repository comes first, then the store, matching the constructor's parameter order; if
    // the providers were swapped, these casts would throw ClassCastException.
    return newInstance((TisRepository) repositoryProvider.get(), (JourneyPlannerStore) storeProvider.get());
  }
}
