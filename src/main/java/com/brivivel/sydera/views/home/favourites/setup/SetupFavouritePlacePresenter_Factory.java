/*
 * Builds a SetupFavouritePlacePresenter from six providers covering location search, search
 * history, current location, the location manager, saving a home or work place, and fetching
 * location details. The constructor only stores the providers. Each get() call asks every provider
 * for a value, casts it to the type the presenter constructor expects, and passes the six values
 * to newInstance in constructor order.
 */
package com.brivivel.sydera.views.home.favourites.setup;

import com.brivivel.sydera.logic.SearchHistoryManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.logic.usecase.favourites.UpdateHomeOrWorkLocationUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetLocationDetailsUseCase;
import com.brivivel.sydera.logic.usecase.planner.SearchLocationNewUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SetupFavouritePlacePresenter_Factory implements Factory {
  private Provider searchLocationNewUseCaseProvider;

  private Provider searchHistoryManagerProvider;

  private Provider locationLiveDataProvider;

  private Provider myLocationManagerProvider;

  private Provider updateHomeOrWorkLocationUseCaseProvider;

  private Provider getLocationDetailsUseCaseProvider;

  /**
   * Keep the parameters in the same order as newInstance's. get() forwards each provider's value
   * by position, so swapping two providers of different types fails at the cast in get().
   */
  public SetupFavouritePlacePresenter_Factory(Provider searchLocationNewUseCaseProvider,
      Provider searchHistoryManagerProvider, Provider locationLiveDataProvider,
      Provider myLocationManagerProvider, Provider updateHomeOrWorkLocationUseCaseProvider,
      Provider getLocationDetailsUseCaseProvider) {
    this.searchLocationNewUseCaseProvider = searchLocationNewUseCaseProvider;
    this.searchHistoryManagerProvider = searchHistoryManagerProvider;
    this.locationLiveDataProvider = locationLiveDataProvider;
    this.myLocationManagerProvider = myLocationManagerProvider;
    this.updateHomeOrWorkLocationUseCaseProvider = updateHomeOrWorkLocationUseCaseProvider;
    this.getLocationDetailsUseCaseProvider = getLocationDetailsUseCaseProvider;
  }

  /**
   * Lets code that already holds all six dependencies build the presenter without going through
   * the providers.
   */
  public static SetupFavouritePlacePresenter newInstance(
      SearchLocationNewUseCase searchLocationNewUseCase,
      SearchHistoryManager searchHistoryManager, LocationLiveData locationLiveData,
      MyLocationManager myLocationManager,
      UpdateHomeOrWorkLocationUseCase updateHomeOrWorkLocationUseCase,
      GetLocationDetailsUseCase getLocationDetailsUseCase) {
    return new SetupFavouritePlacePresenter(searchLocationNewUseCase, searchHistoryManager, locationLiveData, myLocationManager, updateHomeOrWorkLocationUseCase, getLocationDetailsUseCase);
  }

  @Override
  public SetupFavouritePlacePresenter get() {
    // Each provider is asked once per call, and a new presenter is constructed every time this
    // runs.
    return newInstance((SearchLocationNewUseCase) searchLocationNewUseCaseProvider.get(), (SearchHistoryManager) searchHistoryManagerProvider.get(), (LocationLiveData) locationLiveDataProvider.get(), (MyLocationManager) myLocationManagerProvider.get(), (UpdateHomeOrWorkLocationUseCase) updateHomeOrWorkLocationUseCaseProvider.get(), (GetLocationDetailsUseCase) getLocationDetailsUseCaseProvider.get());
  }
}
