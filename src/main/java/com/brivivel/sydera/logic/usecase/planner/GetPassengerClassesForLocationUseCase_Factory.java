package com.brivivel.sydera.logic.usecase.planner;

import android.location.Geocoder;

import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.model.preferences.UIPrefs;

import fk.e_2;
import fk.j_2;

/**
 * Builds GetPassengerClassesForLocationUseCase from four dependencies; the final fields fix the
 * providers once the factory is created.
 */
public final class GetPassengerClassesForLocationUseCase_Factory implements e_2 {
  private final j_2 managerProvider;

  private final j_2 repositoryProvider;

  private final j_2 geocoderProvider;

  private final j_2 prefsProvider;

  /**
   * Private, so callers must use create(), which keeps the same parameter order.
   */
  private GetPassengerClassesForLocationUseCase_Factory(
      j_2 managerProvider,
      j_2 repositoryProvider,
      j_2 geocoderProvider, j_2 prefsProvider) {
    this.managerProvider = managerProvider;
    this.repositoryProvider = repositoryProvider;
    this.geocoderProvider = geocoderProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GetPassengerClassesForLocationUseCase get() {
    // The order is location manager, ticket repository, Geocoder, then UI prefs. It must match
    // newInstance, or a cast fails at runtime.
    return newInstance((MyLocationManager) managerProvider.get(), (TicketServiceRepository) repositoryProvider.get(),
        (Geocoder) geocoderProvider.get(), (UIPrefs) prefsProvider.get());
  }

  public static GetPassengerClassesForLocationUseCase_Factory create(
      j_2 managerProvider,
      j_2 repositoryProvider,
      j_2 geocoderProvider, j_2 prefsProvider) {
    return new GetPassengerClassesForLocationUseCase_Factory(managerProvider, repositoryProvider, geocoderProvider, prefsProvider);
  }

  /**
   * Builds the use case directly from concrete dependencies, in constructor order.
   */
  public static GetPassengerClassesForLocationUseCase newInstance(MyLocationManager manager,
      TicketServiceRepository repository, Geocoder geocoder, UIPrefs prefs) {
    return new GetPassengerClassesForLocationUseCase(manager, repository, geocoder, prefs);
  }
}
