package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.logic.TisRepository;
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore;

import fk.e_2;
import fk.j_2;

/**
 * Builds GetLiveTimesForPlanConnectionUseCase from a TisRepository and a JourneyPlannerStore.
 */
public final class GetLiveTimesForPlanConnectionUseCase_Factory implements e_2 {
  private j_2 repositoryProvider;

  private j_2 storeProvider;

  public static GetLiveTimesForPlanConnectionUseCase newInstance(TisRepository r,
      JourneyPlannerStore s) {
    return new GetLiveTimesForPlanConnectionUseCase(r, s);
  }

  @Override
  public GetLiveTimesForPlanConnectionUseCase get() {
    // The repository comes first and the store second; swapping the providers would throw
    // ClassCastException.
    return newInstance((TisRepository) repositoryProvider.get(), (JourneyPlannerStore) storeProvider.get());
  }
}
