/*
 * Static setters that fill the main journey planner presenter's package-visible fields with its
 * collaborators, one field per method. The calls are independent: none reads another field, so any
 * order leaves the same state, and calling one twice keeps the last value. No argument is checked,
 * so a null passed here is stored and only fails once the presenter dereferences it. Location,
 * account, favourites, search history, journey, analytics and ticketing dependencies all arrive
 * through these methods, along with a database provider and a service manager.
 */
package com.brivivel.sydera.views.planner;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.SearchHistoryManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.logic.usecase.favourites.UpdateHomeOrWorkLocationUseCase;
import com.brivivel.sydera.logic.usecase.planner.FindItinerariesUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetPassengerClassesForLocationUseCase;
import com.brivivel.sydera.logic.usecase.planner.SearchLocationUseCase;
import com.brivivel.sydera.logic.usecase.recentjourneys.GetRecentJourneysUseCase;
import com.brivivel.sydera.logic.usecase.recentjourneys.RemoveRecentJourneyUseCase;
import com.brivivel.sydera.logic.usecase.tickets.AddTicketsToBasketUseCase;
import com.brivivel.sydera.logic.usecase.tickets.GetRecentMobileTicketsUseCase;

import dagger.MembersInjector;

/**
 * This injector has 19 setters, three more than the Oxford Tube presenter's 16. The gap comes from
 * four extra dependencies here and one there that this class lacks.
 */
public final class JourneyPlannerPresenter_MembersInjector {
    public static void injectLocationLiveData(JourneyPlannerPresenter instance, LocationLiveData locationLiveData) {
        instance.locationLiveData = locationLiveData;
    }

    public static void injectSecureUserInfoManager(JourneyPlannerPresenter instance, SecureUserInfoManager secureUserInfoManager) {
        instance.secureUserInfoManager = secureUserInfoManager;
    }

    public static void injectErrorManager(JourneyPlannerPresenter instance, ErrorManager errorManager) {
        instance.errorManager = errorManager;
    }

    public static void injectFavouritesManager(JourneyPlannerPresenter instance, FavouritesManager favouritesManager) {
        instance.favouritesManager = favouritesManager;
    }

    public static void injectSearchHistoryManager(JourneyPlannerPresenter instance, SearchHistoryManager searchHistoryManager) {
        instance.searchHistoryManager = searchHistoryManager;
    }

    public static void injectUpdateHomeOrWorkLocationUseCase(JourneyPlannerPresenter instance,
            UpdateHomeOrWorkLocationUseCase updateHomeOrWorkLocationUseCase) {
        instance.updateHomeOrWorkLocationUseCase = updateHomeOrWorkLocationUseCase;
    }

    public static void injectJourneyRepository(JourneyPlannerPresenter instance, JourneyRepository journeyRepository) {
        instance.journeyRepository = journeyRepository;
    }

    public static void injectMyLocationManager(JourneyPlannerPresenter instance, MyLocationManager myLocationManager) {
        instance.myLocationManager = myLocationManager;
    }

    public static void injectBrivivelTagManager(JourneyPlannerPresenter instance, BrivivelTagManager brivivelTagManager) {
        instance.brivivelTagManager = brivivelTagManager;
    }

    /**
     * Only this presenter, among the injectors shown, receives a DatabaseProvider.
     */
    public static void injectDatabaseProvider(JourneyPlannerPresenter instance, DatabaseProvider databaseProvider) {
        instance.databaseProvider = databaseProvider;
    }

    /**
     * The location search use case is injected here but not into the Oxford Tube presenter.
     */
    public static void injectSearchLocationUseCase(JourneyPlannerPresenter instance,
            SearchLocationUseCase searchLocationUseCase) {
        instance.searchLocationUseCase = searchLocationUseCase;
    }

    public static void injectFindItinerariesUseCase(JourneyPlannerPresenter instance,
            FindItinerariesUseCase findItinerariesUseCase) {
        instance.findItinerariesUseCase = findItinerariesUseCase;
    }

    /**
     * Passenger class lookup by location is supplied only to this presenter.
     */
    public static void injectGetPassengerClassesForLocationUseCase(JourneyPlannerPresenter instance,
            GetPassengerClassesForLocationUseCase getPassengerClassesForLocationUseCase) {
        instance.getPassengerClassesForLocationUseCase = getPassengerClassesForLocationUseCase;
    }

    public static void injectAddTicketsToBasketUseCase(JourneyPlannerPresenter instance,
            AddTicketsToBasketUseCase addTicketsToBasketUseCase) {
        instance.addTicketsToBasketUseCase = addTicketsToBasketUseCase;
    }

    public static void injectAnalyticsAppsFlyerManager(JourneyPlannerPresenter instance,
            AnalyticsAppsFlyerManager analyticsAppsFlyerManager) {
        instance.analyticsAppsFlyerManager = analyticsAppsFlyerManager;
    }

    public static void injectRemoveRecentJourneyUseCase(JourneyPlannerPresenter instance,
            RemoveRecentJourneyUseCase removeRecentJourneyUseCase) {
        instance.removeRecentJourneyUseCase = removeRecentJourneyUseCase;
    }

    /**
     * Here the target field is the plural getRecentJourneysUseCase, unlike the singular field in
     * the Oxford Tube presenter.
     */
    public static void injectGetRecentJourneysUseCase(JourneyPlannerPresenter instance,
            GetRecentJourneysUseCase getRecentJourneysUseCase) {
        instance.getRecentJourneysUseCase = getRecentJourneysUseCase;
    }

    public static void injectGetRecentMobileTicketsUseCase(JourneyPlannerPresenter instance,
            GetRecentMobileTicketsUseCase getRecentMobileTicketsUseCase) {
        instance.getRecentMobileTicketsUseCase = getRecentMobileTicketsUseCase;
    }

    /**
     * The TisServiceManager setter is the last method, but order does not matter because each
     * setter touches only its own field.
     */
    public static void injectTisServiceManager(JourneyPlannerPresenter instance, TisServiceManager tisServiceManager) {
        instance.tisServiceManager = tisServiceManager;
    }
}
