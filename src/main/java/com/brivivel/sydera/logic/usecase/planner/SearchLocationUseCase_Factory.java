package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.logic.TisServiceManager;

import fk.e_2;
import fk.j_2;

/**
 * Builds SearchLocationUseCase around a TisServiceManager.
 */
public final class SearchLocationUseCase_Factory implements e_2 {
  private j_2 managerProvider;

  public static SearchLocationUseCase newInstance(TisServiceManager m) {
    return new SearchLocationUseCase(m);
  }

  @Override
  public SearchLocationUseCase get() {
    // Each call constructs a new use case instance.
    return newInstance((TisServiceManager) managerProvider.get());
  }
}
