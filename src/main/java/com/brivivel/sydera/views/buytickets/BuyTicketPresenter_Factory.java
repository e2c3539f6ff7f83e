/*
 * Builds BuyTicketPresenter instances through Dagger's Factory interface, holding 23 Providers,
 * one per constructor argument of the presenter. Each call to get asks every Provider for a value,
 * casts it to the expected type and passes all 23 to newInstance, which calls the constructor
 * once. Nothing is kept between calls beyond the Providers themselves, so whether two presenters
 * share a dependency depends on what each Provider returns.
 */
package com.brivivel.sydera.views.buytickets;

import android.content.Context;
import android.location.Geocoder;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.logic.usecase.buy.GetDurationCategoriesUseCase;
import com.brivivel.sydera.logic.usecase.buy.SaveDurationCategoriesUseCase;
import com.brivivel.sydera.logic.usecase.ticketfinder.FindTicketsForTheJourneyUseCase;
import com.brivivel.sydera.logic.usecase.ticketfinder.FindTicketsWithItineraryUseCase;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BuyTicketPresenter_Factory implements Factory {
    /**
     * The Providers are raw and untyped, and only the cast in get fixes each one's type, so a
     * Provider passed for the wrong slot compiles and fails at runtime with ClassCastException.
     * The fields are declared in a different order from the constructor parameters, which is
     * harmless because each is assigned by name.
     */
    private Provider contextProvider;
    private Provider cacheTicketManagerProvider;
    private Provider customerAccountManagerProvider;
    private Provider databaseProviderProvider;
    private Provider errorManagerProvider;
    private Provider featureFlagManagerProvider;
    private Provider findTicketsForTheJourneyUseCaseProvider;
    private Provider findTicketsWithItineraryUseCaseProvider;
    private Provider firebaseAnalyticsCachePrefsProvider;
    private Provider getDurationCategoriesUseCaseProvider;
    private Provider geocoderProvider;
    private Provider journeyRepositoryProvider;
    private Provider analyticsAppsFlyerManagerProvider;
    private Provider locationLiveDataProvider;
    private Provider myLocationManagerProvider;
    private Provider networkStateRepositoryProvider;
    private Provider saveDurationCategoriesUseCaseProvider;
    private Provider secureApiServiceRepositoryProvider;
    private Provider secureUserInfoManagerProvider;
    private Provider brivivelTagManagerProvider;
    private Provider ticketServiceRepositoryProvider;
    private Provider tisServiceManagerProvider;
    private Provider uiPrefsProvider;

    /**
     * Parameter order is the contract with callers: it mirrors newInstance and the presenter
     * constructor, from contextProvider first to tisServiceManagerProvider last. All 23 parameters
     * share the raw Provider type, so the compiler does not catch two swapped arguments.
     */
    public BuyTicketPresenter_Factory(Provider contextProvider, Provider secureApiServiceRepositoryProvider, Provider errorManagerProvider, Provider databaseProviderProvider, Provider myLocationManagerProvider, Provider cacheTicketManagerProvider, Provider brivivelTagManagerProvider, Provider secureUserInfoManagerProvider, Provider networkStateRepositoryProvider, Provider customerAccountManagerProvider, Provider firebaseAnalyticsCachePrefsProvider, Provider ticketServiceRepositoryProvider, Provider analyticsAppsFlyerManagerProvider, Provider saveDurationCategoriesUseCaseProvider, Provider getDurationCategoriesUseCaseProvider, Provider journeyRepositoryProvider, Provider locationLiveDataProvider, Provider findTicketsForTheJourneyUseCaseProvider, Provider findTicketsWithItineraryUseCaseProvider, Provider featureFlagManagerProvider, Provider uiPrefsProvider, Provider geocoderProvider, Provider tisServiceManagerProvider) {
        // Each assignment only stores the Provider; nothing is resolved until get is called, so a
        // failing Provider shows up only then.
        this.contextProvider = contextProvider;
        this.secureApiServiceRepositoryProvider = secureApiServiceRepositoryProvider;
        this.errorManagerProvider = errorManagerProvider;
        this.databaseProviderProvider = databaseProviderProvider;
        this.myLocationManagerProvider = myLocationManagerProvider;
        this.cacheTicketManagerProvider = cacheTicketManagerProvider;
        this.brivivelTagManagerProvider = brivivelTagManagerProvider;
        this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
        this.networkStateRepositoryProvider = networkStateRepositoryProvider;
        this.customerAccountManagerProvider = customerAccountManagerProvider;
        this.firebaseAnalyticsCachePrefsProvider = firebaseAnalyticsCachePrefsProvider;
        this.ticketServiceRepositoryProvider = ticketServiceRepositoryProvider;
        this.analyticsAppsFlyerManagerProvider = analyticsAppsFlyerManagerProvider;
        this.saveDurationCategoriesUseCaseProvider = saveDurationCategoriesUseCaseProvider;
        this.getDurationCategoriesUseCaseProvider = getDurationCategoriesUseCaseProvider;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        this.locationLiveDataProvider = locationLiveDataProvider;
        this.findTicketsForTheJourneyUseCaseProvider = findTicketsForTheJourneyUseCaseProvider;
        this.findTicketsWithItineraryUseCaseProvider = findTicketsWithItineraryUseCaseProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.uiPrefsProvider = uiPrefsProvider;
        this.geocoderProvider = geocoderProvider;
        // No validation is done here; a null Provider is stored as is and causes a
        // NullPointerException at the first get.
        this.tisServiceManagerProvider = tisServiceManagerProvider;
    }

    /**
     * Lets a caller that already holds resolved dependencies build a presenter without Providers;
     * the arguments reach the constructor unchanged and in the same order.
     */
    public static BuyTicketPresenter newInstance(Context context, SecureApiServiceRepository secureApiServiceRepository, ErrorManager errorManager, DatabaseProvider databaseProvider, MyLocationManager myLocationManager, CacheTicketManager cacheTicketManager, BrivivelTagManager brivivelTagManager, SecureUserInfoManager secureUserInfoManager, NetworkStateRepository networkStateRepository, CustomerAccountManager customerAccountManager, FirebaseAnalyticsCachePrefs firebaseAnalyticsCachePrefs, TicketServiceRepository ticketServiceRepository, AnalyticsAppsFlyerManager analyticsAppsFlyerManager, SaveDurationCategoriesUseCase saveDurationCategoriesUseCase, GetDurationCategoriesUseCase getDurationCategoriesUseCase, JourneyRepository journeyRepository, LocationLiveData locationLiveData, FindTicketsForTheJourneyUseCase findTicketsForTheJourneyUseCase, FindTicketsWithItineraryUseCase findTicketsWithItineraryUseCase, FeatureFlagManager featureFlagManager, UIPrefs uIPrefs, Geocoder geocoder, TisServiceManager tisServiceManager) {
        // This call is where the argument order must match BuyTicketPresenter's constructor; a
        // change to that constructor needs matching changes here, in get and in the factory
        // constructor.
        return new BuyTicketPresenter(context, secureApiServiceRepository, errorManager, databaseProvider, myLocationManager, cacheTicketManager, brivivelTagManager, secureUserInfoManager, networkStateRepository, customerAccountManager, firebaseAnalyticsCachePrefs, ticketServiceRepository, analyticsAppsFlyerManager, saveDurationCategoriesUseCase, getDurationCategoriesUseCase, journeyRepository, locationLiveData, findTicketsForTheJourneyUseCase, findTicketsWithItineraryUseCase, featureFlagManager, uIPrefs, geocoder, tisServiceManager);
    }

    /**
     * Each call returns a new BuyTicketPresenter because newInstance always uses new; a caller
     * that wants one shared presenter has to keep the instance itself.
     */
    @Override
    public BuyTicketPresenter get() {
        // Java evaluates arguments left to right, so the Providers are asked in constructor order,
        // context first and tisServiceManager last, each exactly once per get. If one throws, the
        // later ones are not asked and no presenter is built. A null returned by a Provider passes
        // its cast unchanged and reaches the constructor as null.
        return newInstance((Context) this.contextProvider.get(), (SecureApiServiceRepository) this.secureApiServiceRepositoryProvider.get(), (ErrorManager) this.errorManagerProvider.get(), (DatabaseProvider) this.databaseProviderProvider.get(), (MyLocationManager) this.myLocationManagerProvider.get(), (CacheTicketManager) this.cacheTicketManagerProvider.get(), (BrivivelTagManager) this.brivivelTagManagerProvider.get(), (SecureUserInfoManager) this.secureUserInfoManagerProvider.get(), (NetworkStateRepository) this.networkStateRepositoryProvider.get(), (CustomerAccountManager) this.customerAccountManagerProvider.get(), (FirebaseAnalyticsCachePrefs) this.firebaseAnalyticsCachePrefsProvider.get(), (TicketServiceRepository) this.ticketServiceRepositoryProvider.get(), (AnalyticsAppsFlyerManager) this.analyticsAppsFlyerManagerProvider.get(), (SaveDurationCategoriesUseCase) this.saveDurationCategoriesUseCaseProvider.get(), (GetDurationCategoriesUseCase) this.getDurationCategoriesUseCaseProvider.get(), (JourneyRepository) this.journeyRepositoryProvider.get(), (LocationLiveData) this.locationLiveDataProvider.get(), (FindTicketsForTheJourneyUseCase) this.findTicketsForTheJourneyUseCaseProvider.get(), (FindTicketsWithItineraryUseCase) this.findTicketsWithItineraryUseCaseProvider.get(), (FeatureFlagManager) this.featureFlagManagerProvider.get(), (UIPrefs) this.uiPrefsProvider.get(), (Geocoder) this.geocoderProvider.get(), (TisServiceManager) this.tisServiceManagerProvider.get());
    }
}
