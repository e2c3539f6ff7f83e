/*
 * Supplies LocationReverseUseCase objects to Dagger by passing a PoiService from the stored
 * provider to the constructor through newInstance.
 */
package com.brivivel.sydera.logic.usecase.planner;

import com.brivivel.sydera.service.PoiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationReverseUseCase_Factory implements Factory {
  private Provider serviceProvider;

  public LocationReverseUseCase_Factory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static LocationReverseUseCase newInstance(PoiService service) {
    return new LocationReverseUseCase(service);
  }

  @Override
  public LocationReverseUseCase get() {
    // Each call makes one provider lookup and creates one new instance.
    return newInstance((PoiService) serviceProvider.get());
  }
}
