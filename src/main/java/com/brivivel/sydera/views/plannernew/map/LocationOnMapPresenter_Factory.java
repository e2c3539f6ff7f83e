/*
 * Builds LocationOnMapPresenter objects for dependency injection: the constructor stores four
 * providers, and each get() call takes one value from each, casts it, and hands them to
 * newInstance in the presenter constructor's order. newInstance can also be called directly with
 * ready objects.
 */
package com.brivivel.sydera.views.plannernew.map;

import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.usecase.planner.LocationReverseUseCase;
import com.brivivel.sydera.model.preferences.UIPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationOnMapPresenter_Factory implements Factory<LocationOnMapPresenter> {
  /**
   * Stored untyped, so the casts in get are the only type check; a provider giving the wrong type
   * fails there with ClassCastException.
   */
  private Provider locationLiveDataProvider;
  private Provider locationReverseUseCaseProvider;
  private Provider journeyRepositoryProvider;
  private Provider uiPrefsProvider;

  public LocationOnMapPresenter_Factory(Provider locationLiveDataProvider,
      Provider locationReverseUseCaseProvider, Provider journeyRepositoryProvider,
      Provider uiPrefsProvider) {
    this.locationLiveDataProvider = locationLiveDataProvider;
    this.locationReverseUseCaseProvider = locationReverseUseCaseProvider;
    this.journeyRepositoryProvider = journeyRepositoryProvider;
    this.uiPrefsProvider = uiPrefsProvider;
  }

  public static LocationOnMapPresenter newInstance(
      LocationLiveData locationLiveData,
      LocationReverseUseCase locationReverseUseCase,
      JourneyRepository journeyRepository,
      UIPrefs uiPrefs) {
    return new LocationOnMapPresenter(
        locationLiveData, locationReverseUseCase, journeyRepository, uiPrefs);
  }

  @Override
  public LocationOnMapPresenter get() {
    // Every call builds a new presenter; whether dependencies are shared between presenters
    // depends on what each provider returns.
    return newInstance(
        (LocationLiveData) locationLiveDataProvider.get(),
        (LocationReverseUseCase) locationReverseUseCaseProvider.get(),
        (JourneyRepository) journeyRepositoryProvider.get(),
        (UIPrefs) uiPrefsProvider.get());
  }
}
