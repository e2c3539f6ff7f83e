/*
 * Assigns each dependency of ExploreOxtubePresenter straight onto a field of an instance that
 * already exists, with one static method per field. The methods read nothing back and check
 * nothing, so a null argument is stored as is, and calling one again replaces the previous value.
 * Each method writes a different field, so the order of calls does not matter. A field no method
 * is called for keeps its default.
 */
package com.brivivel.sydera.views.home.presenter;

import com.brivivel.sydera.logic.KmlRepository;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.FindVehicleTimeTableByFleetNumberUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.GetBusStopDetailsUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.LoadServicesKmlAndFindTimeTablesUseCase;
import com.brivivel.sydera.logic.usecase.planner.FindVehiclesUseCase;
import com.brivivel.sydera.service.VehiclesApiService;

/**
 * Writes the fields directly, so they must be non-private; sharing the presenter's package is what
 * makes package-private fields reachable.
 */
public final class ExploreOxtubePresenter_MembersInjector {
  public static void injectKmlRepository(ExploreOxtubePresenter instance, KmlRepository kmlRepository) {
    instance.kmlRepository = kmlRepository;
  }

  public static void injectVehiclesApiService(ExploreOxtubePresenter instance, VehiclesApiService vehiclesApiService) {
    instance.vehiclesApiService = vehiclesApiService;
  }

  public static void injectFindServiceTimetableUseCase(ExploreOxtubePresenter instance, FindServiceTimetableUseCase findServiceTimetableUseCase) {
    instance.findServiceTimetableUseCase = findServiceTimetableUseCase;
  }

  public static void injectGetBusStopDetailsUseCase(ExploreOxtubePresenter instance, GetBusStopDetailsUseCase getBusStopDetailsUseCase) {
    instance.getBusStopDetailsUseCase = getBusStopDetailsUseCase;
  }

  /**
   * This and the next two methods fill fields that the ExplorePresenter injector has no
   * counterpart for; the other seven match it by type and field name.
   */
  public static void injectFindVehicleTimeTableByFleetNumberUseCase(ExploreOxtubePresenter instance, FindVehicleTimeTableByFleetNumberUseCase findVehicleTimeTableByFleetNumberUseCase) {
    instance.findVehicleTimeTableByFleetNumberUseCase = findVehicleTimeTableByFleetNumberUseCase;
  }

  public static void injectLoadServicesKmlAndFindTimeTablesUseCase(ExploreOxtubePresenter instance, LoadServicesKmlAndFindTimeTablesUseCase loadServicesKmlAndFindTimeTablesUseCase) {
    instance.loadServicesKmlAndFindTimeTablesUseCase = loadServicesKmlAndFindTimeTablesUseCase;
  }

  public static void injectLocationLiveData(ExploreOxtubePresenter instance, LocationLiveData locationLiveData) {
    instance.locationLiveData = locationLiveData;
  }

  public static void injectFavouritesManager(ExploreOxtubePresenter instance, FavouritesManager favouritesManager) {
    instance.favouritesManager = favouritesManager;
  }

  public static void injectFeatureFlagManager(ExploreOxtubePresenter instance, FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  /**
   * Last of the ten setters; nothing in this class runs them in sequence, so the caller decides
   * when each is called.
   */
  public static void injectFindVehiclesUseCase(ExploreOxtubePresenter instance, FindVehiclesUseCase findVehiclesUseCase) {
    instance.findVehiclesUseCase = findVehiclesUseCase;
  }
}
