/*
 * Supplies SearchLocationNewUseCase objects to Dagger by handing a PoiService from the stored
 * provider to newInstance on each get() call.
 */
package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.service.PoiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchLocationNewUseCase_Factory implements Factory {
  private Provider serviceProvider;

  public SearchLocationNewUseCase_Factory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Creates the use case straight from a service the caller already holds.
   */
  public static SearchLocationNewUseCase newInstance(PoiService service) {
    return new SearchLocationNewUseCase(service);
  }

  @Override
  public SearchLocationNewUseCase get() {
    return newInstance((PoiService) serviceProvider.get());
  }
}
