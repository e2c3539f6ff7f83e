/*
 * Static setters that place each of the Oxford Tube planner presenter's collaborators directly
 * into its package-visible fields. Each method writes one field and returns nothing, so the calls
 * may come in any order. A repeated call replaces the earlier value. The argument is stored as
 * given, without a null check, so a null shows up only when the presenter later uses that field.
 */
package com.brivivel.sydera.views.planner;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.OTBusStopsRepository;
import com.brivivel.sydera.logic.SearchHistoryManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.logic.usecase.favourites.UpdateHomeOrWorkLocationUseCase;
import com.brivivel.sydera.logic.usecase.planner.FindItinerariesUseCase;
import com.brivivel.sydera.logic.usecase.recentjourneys.GetRecentJourneysUseCase;
import com.brivivel.sydera.logic.usecase.recentjourneys.RemoveRecentJourneyUseCase;
import com.brivivel.sydera.logic.usecase.tickets.AddTicketsToBasketUseCase;
import com.brivivel.sydera.logic.usecase.tickets.GetRecentMobileTicketsUseCase;

import dagger.MembersInjector;

/**
 * The set of dependencies matches JourneyPlannerPresenter's injector except for the bus stops
 * repository. That class also takes a database provider, a location search use case, a passenger
 * class use case and a service manager, none of which this presenter receives.
 */
public final class JourneyPlannerOxfordTubePresenter_MembersInjector {
    /**
     * Called before the presenter uses the field, this leaves the presenter and any other holder
     * of the instance sharing the same LocationLiveData object.
     */
    public static void injectLocationLiveData(JourneyPlannerOxfordTubePresenter instance, LocationLiveData locationLiveData) {
        instance.locationLiveData = locationLiveData;
    }

    public static void injectSecureUserInfoManager(JourneyPlannerOxfordTubePresenter instance, SecureUserInfoManager secureUserInfoManager) {
        instance.secureUserInfoManager = secureUserInfoManager;
    }

    public static void injectErrorManager(JourneyPlannerOxfordTubePresenter instance, ErrorManager errorManager) {
        instance.errorManager = errorManager;
    }

    public static void injectFavouritesManager(JourneyPlannerOxfordTubePresenter instance, FavouritesManager favouritesManager) {
        instance.favouritesManager = favouritesManager;
    }

    public static void injectSearchHistoryManager(JourneyPlannerOxfordTubePresenter instance,
            SearchHistoryManager searchHistoryManager) {
        instance.searchHistoryManager = searchHistoryManager;
    }

    public static void injectUpdateHomeOrWorkLocationUseCase(JourneyPlannerOxfordTubePresenter instance,
            UpdateHomeOrWorkLocationUseCase updateHomeOrWorkLocationUseCase) {
        instance.updateHomeOrWorkLocationUseCase = updateHomeOrWorkLocationUseCase;
    }

    public static void injectJourneyRepository(JourneyPlannerOxfordTubePresenter instance, JourneyRepository journeyRepository) {
        instance.journeyRepository = journeyRepository;
    }

    public static void injectMyLocationManager(JourneyPlannerOxfordTubePresenter instance, MyLocationManager myLocationManager) {
        instance.myLocationManager = myLocationManager;
    }

    public static void injectBrivivelTagManager(JourneyPlannerOxfordTubePresenter instance,
            BrivivelTagManager brivivelTagManager) {
        instance.brivivelTagManager = brivivelTagManager;
    }

    public static void injectFindItinerariesUseCase(JourneyPlannerOxfordTubePresenter instance,
            FindItinerariesUseCase findItinerariesUseCase) {
        instance.findItinerariesUseCase = findItinerariesUseCase;
    }

    /**
     * The parameter is spelled oTBusStopsRepository, but the target field is otBusStopsRepository.
     * A rename must update both sides.
     */
    public static void injectOTBusStopsRepository(JourneyPlannerOxfordTubePresenter instance,
            OTBusStopsRepository oTBusStopsRepository) {
        instance.otBusStopsRepository = oTBusStopsRepository;
    }

    public static void injectAnalyticsAppsFlyerManager(JourneyPlannerOxfordTubePresenter instance,
            AnalyticsAppsFlyerManager analyticsAppsFlyerManager) {
        instance.analyticsAppsFlyerManager = analyticsAppsFlyerManager;
    }

    public static void injectRemoveRecentJourneyUseCase(JourneyPlannerOxfordTubePresenter instance,
            RemoveRecentJourneyUseCase removeRecentJourneyUseCase) {
        instance.removeRecentJourneyUseCase = removeRecentJourneyUseCase;
    }

    /**
     * The plural use case goes into the singular field getRecentJourneyUseCase. The other
     * presenter's field of the same type is named in the plural.
     */
    public static void injectGetRecentJourneysUseCase(JourneyPlannerOxfordTubePresenter instance,
            GetRecentJourneysUseCase getRecentJourneysUseCase) {
        instance.getRecentJourneyUseCase = getRecentJourneysUseCase;
    }

    public static void injectAddTicketsToBasketUseCase(JourneyPlannerOxfordTubePresenter instance,
            AddTicketsToBasketUseCase addTicketsToBasketUseCase) {
        instance.addTicketsToBasketUseCase = addTicketsToBasketUseCase;
    }

    /**
     * Like every setter here, this does not check whether the field already has a value, so a
     * later call silently wins.
     */
    public static void injectGetRecentMobileTicketsUseCase(JourneyPlannerOxfordTubePresenter instance,
            GetRecentMobileTicketsUseCase getRecentMobileTicketsUseCase) {
        instance.getRecentMobileTicketsUseCase = getRecentMobileTicketsUseCase;
    }
}
