/*
 * Performs field injection on TicketFinderJourneyPlannerPresenter: each static method writes one
 * supplied dependency straight into a matching presenter field, so those fields must be visible
 * from this package and are filled only after the presenter exists. Each method touches a
 * different field, so calling them in any order gives the same result, and a field keeps its
 * earlier value until its method runs.
 */
package com.brivivel.sydera.views.buy.ticketfinder;

import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.SearchHistoryManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.logic.usecase.favourites.UpdateHomeOrWorkLocationUseCase;
import com.brivivel.sydera.logic.usecase.planner.SearchLocationUseCase;

import dagger.MembersInjector;

public final class TicketFinderJourneyPlannerPresenter_MembersInjector {
  /**
   * Overwrites any value already in the field, so a second call replaces the first.
   */
  public static void injectSearchHistoryManager(TicketFinderJourneyPlannerPresenter instance,
      SearchHistoryManager searchHistoryManager) {
    instance.searchHistoryManager = searchHistoryManager;
  }

  public static void injectMyLocationManager(TicketFinderJourneyPlannerPresenter instance,
      MyLocationManager myLocationManager) {
    instance.myLocationManager = myLocationManager;
  }

  public static void injectSearchLocationUseCase(TicketFinderJourneyPlannerPresenter instance,
      SearchLocationUseCase searchLocationUseCase) {
    instance.searchLocationUseCase = searchLocationUseCase;
  }

  public static void injectJourneyRepository(TicketFinderJourneyPlannerPresenter instance,
      JourneyRepository journeyRepository) {
    instance.journeyRepository = journeyRepository;
  }

  public static void injectLocationLiveData(TicketFinderJourneyPlannerPresenter instance,
      LocationLiveData locationLiveData) {
    instance.locationLiveData = locationLiveData;
  }

  public static void injectUpdateHomeOrWorkLocationUseCase(
      TicketFinderJourneyPlannerPresenter instance,
      UpdateHomeOrWorkLocationUseCase updateHomeOrWorkLocationUseCase) {
    // The argument is stored as given, so passing null leaves the field null.
    instance.updateHomeOrWorkLocationUseCase = updateHomeOrWorkLocationUseCase;
  }

  public static void injectFavouritesManager(TicketFinderJourneyPlannerPresenter instance,
      FavouritesManager favouritesManager) {
    instance.favouritesManager = favouritesManager;
  }
}
