/*
 * Supplies SearchLocationUseCase objects to Dagger by passing a TisServiceManager from the stored
 * provider into the constructor through newInstance.
 */
package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.logic.TisServiceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchLocationUseCase_Factory implements Factory {
  private Provider managerProvider;

  public SearchLocationUseCase_Factory(Provider managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static SearchLocationUseCase newInstance(TisServiceManager m) {
    return new SearchLocationUseCase(m);
  }

  @Override
  public SearchLocationUseCase get() {
    // The provider is queried afresh on every call, giving a new use case each time.
    return newInstance((TisServiceManager) managerProvider.get());
  }
}
