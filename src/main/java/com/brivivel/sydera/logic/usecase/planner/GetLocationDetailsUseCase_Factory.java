/*
 * Supplies GetLocationDetailsUseCase objects to Dagger, built around a PoiService that get() takes
 * from the stored provider.
 */
package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.service.PoiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetLocationDetailsUseCase_Factory implements Factory {
  private Provider serviceProvider;

  /**
   * No null check is made here, so a null provider shows up only as a NullPointerException when
   * get() runs.
   */
  public GetLocationDetailsUseCase_Factory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static GetLocationDetailsUseCase newInstance(PoiService service) {
    return new GetLocationDetailsUseCase(service);
  }

  @Override
  public GetLocationDetailsUseCase get() {
    return newInstance((PoiService) serviceProvider.get());
  }
}
