/*
 * Supplies GetPassengerClassesForLocationUseCase objects to Dagger from four providers: a
 * MyLocationManager, a TicketServiceRepository, an Android Geocoder and UIPrefs. The constructor
 * is private, so the factory is made through create(), which keeps the providers in the same
 * order. Each get() reads all four providers and passes their values, in constructor order, to
 * newInstance.
 */
package com.brivivel.sydera.logic.usecase.planner;

import android.location.Geocoder;

import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.model.preferences.UIPrefs;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPassengerClassesForLocationUseCase_Factory implements Factory {
  private final Provider managerProvider;

  private final Provider repositoryProvider;

  private final Provider geocoderProvider;

  private final Provider prefsProvider;

  private GetPassengerClassesForLocationUseCase_Factory(
      Provider managerProvider,
      Provider repositoryProvider,
      Provider geocoderProvider, Provider prefsProvider) {
    this.managerProvider = managerProvider;
    this.repositoryProvider = repositoryProvider;
    this.geocoderProvider = geocoderProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GetPassengerClassesForLocationUseCase get() {
    // The four providers are queried left to right on every call, and each cast must match its
    // position or get() throws ClassCastException.
    return newInstance((MyLocationManager) managerProvider.get(), (TicketServiceRepository) repositoryProvider.get(),
        (Geocoder) geocoderProvider.get(), (UIPrefs) prefsProvider.get());
  }

  public static GetPassengerClassesForLocationUseCase_Factory create(
      Provider managerProvider,
      Provider repositoryProvider,
      Provider geocoderProvider, Provider prefsProvider) {
    return new GetPassengerClassesForLocationUseCase_Factory(managerProvider, repositoryProvider, geocoderProvider, prefsProvider);
  }

  /**
   * Builds the use case without any providers, for when all four dependencies are already at hand.
   */
  public static GetPassengerClassesForLocationUseCase newInstance(MyLocationManager manager,
      TicketServiceRepository repository, Geocoder geocoder, UIPrefs prefs) {
    return new GetPassengerClassesForLocationUseCase(manager, repository, geocoder, prefs);
  }
}
