/*
 * Provides fifteen static setters that fill the dependency fields of a JourneySuggestionPresenter.
 * They cover analytics, favourites, itinerary search and lookup, passenger classes, the journey
 * repository, two location sources, review, search history, user info, a TisServiceManager, UI
 * preferences and home or work location updates. Each method is a single assignment with no null
 * check and no return value. The methods are therefore independent and order-free, and when one is
 * repeated the last call wins.
 */
package com.brivivel.sydera.views.planner.suggestedroutes;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.SearchHistoryManager;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.logic.review.ReviewManager;
import com.brivivel.sydera.logic.usecase.favourites.UpdateHomeOrWorkLocationUseCase;
import com.brivivel.sydera.logic.usecase.itinerary.GetItineraryUseCase;
import com.brivivel.sydera.logic.usecase.planner.FindItinerariesUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetPassengerClassesForLocationUseCase;
import com.brivivel.sydera.logic.usecase.review.ShowAppReviewUseCase;
import com.brivivel.sydera.model.preferences.UIPrefs;

import dagger.MembersInjector;

/**
 * Each static method declares its own T with the same bound as the class. T is inferred from the
 * presenter argument, so callers need neither an instance of this class nor an explicit type
 * argument.
 */
public final class JourneySuggestionPresenter_MembersInjector<T extends JourneySuggestionContract.View> {

    /**
     * The generic signature lets one injector serve a presenter parameterised with any view type
     * that meets the bound.
     */
    public static <T extends JourneySuggestionContract.View> void injectAnalyticsAppsFlyerManager(
            JourneySuggestionPresenter<T> instance,
            AnalyticsAppsFlyerManager analyticsAppsFlyerManager) {
        instance.analyticsAppsFlyerManager = analyticsAppsFlyerManager;
    }

    /**
     * Stores into appReviewUseCase, whose name differs from the ShowAppReviewUseCase in the method
     * name.
     */
    public static <T extends JourneySuggestionContract.View> void injectShowAppReviewUseCase(
            JourneySuggestionPresenter<T> instance, ShowAppReviewUseCase appReviewUseCase) {
        instance.appReviewUseCase = appReviewUseCase;
    }

    public static <T extends JourneySuggestionContract.View> void injectFavouritesManager(
            JourneySuggestionPresenter<T> instance, FavouritesManager favouritesManager) {
        instance.favouritesManager = favouritesManager;
    }

    public static <T extends JourneySuggestionContract.View> void injectFindItinerariesUseCase(
            JourneySuggestionPresenter<T> instance, FindItinerariesUseCase findItinerariesUseCase) {
        instance.findItinerariesUseCase = findItinerariesUseCase;
    }

    public static <T extends JourneySuggestionContract.View> void injectGetItineraryUseCase(
            JourneySuggestionPresenter<T> instance, GetItineraryUseCase getItineraryUseCase) {
        instance.getItineraryUseCase = getItineraryUseCase;
    }

    public static <T extends JourneySuggestionContract.View> void injectGetPassengerClassesForLocationUseCase(
            JourneySuggestionPresenter<T> instance,
            GetPassengerClassesForLocationUseCase getPassengerClassesForLocationUseCase) {
        instance.getPassengerClassesForLocationUseCase = getPassengerClassesForLocationUseCase;
    }

    public static <T extends JourneySuggestionContract.View> void injectJourneyRepository(
            JourneySuggestionPresenter<T> instance, JourneyRepository journeyRepository) {
        instance.journeyRepository = journeyRepository;
    }

    /**
     * Two location sources are injected separately: LocationLiveData here and MyLocationManager in
     * the next setter. Neither setter touches the other's field.
     */
    public static <T extends JourneySuggestionContract.View> void injectLocationLiveData(
            JourneySuggestionPresenter<T> instance, LocationLiveData locationLiveData) {
        instance.locationLiveData = locationLiveData;
    }

    public static <T extends JourneySuggestionContract.View> void injectMyLocationManager(
            JourneySuggestionPresenter<T> instance, MyLocationManager myLocationManager) {
        instance.myLocationManager = myLocationManager;
    }

    public static <T extends JourneySuggestionContract.View> void injectReviewManager(
            JourneySuggestionPresenter<T> instance, ReviewManager reviewManager) {
        instance.reviewManager = reviewManager;
    }

    public static <T extends JourneySuggestionContract.View> void injectSearchHistoryManager(
            JourneySuggestionPresenter<T> instance, SearchHistoryManager searchHistoryManager) {
        instance.searchHistoryManager = searchHistoryManager;
    }

    /**
     * The reference is stored as given, so the presenter shares this manager object with whatever
     * supplied it.
     */
    public static <T extends JourneySuggestionContract.View> void injectSecureUserInfoManager(
            JourneySuggestionPresenter<T> instance, SecureUserInfoManager secureUserInfoManager) {
        instance.secureUserInfoManager = secureUserInfoManager;
    }

    public static <T extends JourneySuggestionContract.View> void injectTisServiceManager(
            JourneySuggestionPresenter<T> instance, TisServiceManager tisServiceManager) {
        instance.tisServiceManager = tisServiceManager;
    }

    /**
     * The target field is spelled uiPrefs even though the type is UIPrefs.
     */
    public static <T extends JourneySuggestionContract.View> void injectUiPrefs(
            JourneySuggestionPresenter<T> instance, UIPrefs uiPrefs) {
        instance.uiPrefs = uiPrefs;
    }

    /**
     * The parameter is named updateHomeOrWorkLocation, but the value lands in the field
     * updateHomeOrWorkLocationUseCase.
     */
    public static <T extends JourneySuggestionContract.View> void injectUpdateHomeOrWorkLocationUseCase(
            JourneySuggestionPresenter<T> instance,
            UpdateHomeOrWorkLocationUseCase updateHomeOrWorkLocation) {
        instance.updateHomeOrWorkLocationUseCase = updateHomeOrWorkLocation;
    }
}
