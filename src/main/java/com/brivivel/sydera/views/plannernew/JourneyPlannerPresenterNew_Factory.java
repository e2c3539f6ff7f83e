/*
 * Builds JourneyPlannerPresenterNew instances for Dagger and holds seventeen Provider objects, one
 * for each constructor dependency. The constructor only stores the providers, and nothing is
 * fetched until get runs. get asks each provider once and passes the results in a fixed order to
 * newInstance, which calls the presenter's constructor. Each get call therefore yields a new
 * presenter, while whether its dependencies are new or shared depends on how each supplied
 * Provider behaves. newInstance can also be called directly with ready-made objects, bypassing the
 * providers.
 */
package com.brivivel.sydera.views.plannernew;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.SearchHistoryManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.logic.usecase.favourites.GetFavouriteLocationUseCase;
import com.brivivel.sydera.logic.usecase.favourites.UpdateHomeOrWorkLocationUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetLocationDetailsUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetPassengerClassesForLocationUseCase;
import com.brivivel.sydera.logic.usecase.planner.SearchLocationNewUseCase;
import com.brivivel.sydera.logic.usecase.tickets.AddTicketsToBasketUseCase;
import com.brivivel.sydera.logic.usecase.tickets.GetRecentMobileTicketsUseCase;
import com.brivivel.sydera.model.preferences.UIPrefs;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class JourneyPlannerPresenterNew_Factory implements Factory<JourneyPlannerPresenterNew> {
  /**
   * Each field is set once by the constructor and read only by get; nothing in this class
   * reassigns them afterwards.
   */
  private Provider<SCApplication> applicationProvider;
  private Provider<JourneyRepository> repositoryProvider;
  private Provider<MyLocationManager> myLocationManagerProvider;
  private Provider<SecureUserInfoManager> secureUserInfoManagerProvider;
  private Provider<LocationLiveData> locationLiveDataProvider;
  private Provider<GetRecentMobileTicketsUseCase> recentMobileTicketsUseCaseProvider;
  private Provider<AddTicketsToBasketUseCase> addTicketsToBasketUseCaseProvider;
  private Provider<ErrorManager> errorManagerProvider;
  private Provider<SearchHistoryManager> searchHistoryManagerProvider;
  private Provider<SearchLocationNewUseCase> searchLocationNewUseCaseProvider;
  private Provider<UpdateHomeOrWorkLocationUseCase> updateHomeOrWorkLocationUseCaseProvider;
  private Provider<AnalyticsAppsFlyerManager> appsFlyerManagerProvider;
  private Provider<FavouritesManager> favouritesManagerProvider;
  private Provider<GetLocationDetailsUseCase> locationDetailsUseCaseProvider;
  private Provider<UIPrefs> uiPrefsProvider;
  private Provider<GetPassengerClassesForLocationUseCase> passengerClassesUseCaseProvider;
  private Provider<GetFavouriteLocationUseCase> favouriteLocationUseCaseProvider;

  /**
   * Stores the providers without calling them, so building the factory does not create any
   * dependency; a null provider is accepted here and fails with a NullPointerException only when
   * get calls it.
   */
  public JourneyPlannerPresenterNew_Factory(Provider<SCApplication> applicationProvider,
      Provider<JourneyRepository> repositoryProvider,
      Provider<MyLocationManager> myLocationManagerProvider,
      Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
      Provider<LocationLiveData> locationLiveDataProvider,
      Provider<GetRecentMobileTicketsUseCase> recentMobileTicketsUseCaseProvider,
      Provider<AddTicketsToBasketUseCase> addTicketsToBasketUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<SearchHistoryManager> searchHistoryManagerProvider,
      Provider<SearchLocationNewUseCase> searchLocationNewUseCaseProvider,
      Provider<UpdateHomeOrWorkLocationUseCase> updateHomeOrWorkLocationUseCaseProvider,
      Provider<AnalyticsAppsFlyerManager> appsFlyerManagerProvider,
      Provider<FavouritesManager> favouritesManagerProvider,
      Provider<GetLocationDetailsUseCase> locationDetailsUseCaseProvider,
      Provider<UIPrefs> uiPrefsProvider,
      Provider<GetPassengerClassesForLocationUseCase> passengerClassesUseCaseProvider,
      Provider<GetFavouriteLocationUseCase> favouriteLocationUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.myLocationManagerProvider = myLocationManagerProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.locationLiveDataProvider = locationLiveDataProvider;
    this.recentMobileTicketsUseCaseProvider = recentMobileTicketsUseCaseProvider;
    this.addTicketsToBasketUseCaseProvider = addTicketsToBasketUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.searchHistoryManagerProvider = searchHistoryManagerProvider;
    this.searchLocationNewUseCaseProvider = searchLocationNewUseCaseProvider;
    this.updateHomeOrWorkLocationUseCaseProvider = updateHomeOrWorkLocationUseCaseProvider;
    this.appsFlyerManagerProvider = appsFlyerManagerProvider;
    this.favouritesManagerProvider = favouritesManagerProvider;
    this.locationDetailsUseCaseProvider = locationDetailsUseCaseProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.passengerClassesUseCaseProvider = passengerClassesUseCaseProvider;
    this.favouriteLocationUseCaseProvider = favouriteLocationUseCaseProvider;
  }

  @Override
  public JourneyPlannerPresenterNew get() {
    // Calls get on all seventeen providers from left to right before the presenter is constructed,
    // so if any provider throws, no presenter is built. Because every parameter type of
    // newInstance is different, passing two values in swapped places does not compile.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), myLocationManagerProvider.get(), secureUserInfoManagerProvider.get(), locationLiveDataProvider.get(), recentMobileTicketsUseCaseProvider.get(), addTicketsToBasketUseCaseProvider.get(), errorManagerProvider.get(), searchHistoryManagerProvider.get(), searchLocationNewUseCaseProvider.get(), updateHomeOrWorkLocationUseCaseProvider.get(), appsFlyerManagerProvider.get(), favouritesManagerProvider.get(), locationDetailsUseCaseProvider.get(), uiPrefsProvider.get(), passengerClassesUseCaseProvider.get(), favouriteLocationUseCaseProvider.get());
  }

  /**
   * Static, so callers that already hold every dependency can build a presenter without a factory;
   * it adds no checks, and a null argument reaches the presenter unchanged.
   */
  public static JourneyPlannerPresenterNew newInstance(SCApplication application,
      JourneyRepository repository, MyLocationManager myLocationManager,
      SecureUserInfoManager secureUserInfoManager, LocationLiveData locationLiveData,
      GetRecentMobileTicketsUseCase recentMobileTicketsUseCase,
      AddTicketsToBasketUseCase addTicketsToBasketUseCase, ErrorManager errorManager,
      SearchHistoryManager searchHistoryManager, SearchLocationNewUseCase searchLocationNewUseCase,
      UpdateHomeOrWorkLocationUseCase updateHomeOrWorkLocationUseCase,
      AnalyticsAppsFlyerManager appsFlyerManager, FavouritesManager favouritesManager,
      GetLocationDetailsUseCase locationDetailsUseCase, UIPrefs uiPrefs,
      GetPassengerClassesForLocationUseCase passengerClassesUseCase,
      GetFavouriteLocationUseCase favouriteLocationUseCase) {
    // Any change to the presenter constructor's parameters requires the same change here, in
    // newInstance's parameter list, in the factory constructor and in get.
    return new JourneyPlannerPresenterNew(application, repository, myLocationManager, secureUserInfoManager, locationLiveData, recentMobileTicketsUseCase, addTicketsToBasketUseCase, errorManager, searchHistoryManager, searchLocationNewUseCase, updateHomeOrWorkLocationUseCase, appsFlyerManager, favouritesManager, locationDetailsUseCase, uiPrefs, passengerClassesUseCase, favouriteLocationUseCase);
  }
}
