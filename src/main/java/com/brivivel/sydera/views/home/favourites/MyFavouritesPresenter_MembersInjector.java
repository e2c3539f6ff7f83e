/*
 * Sets the dependencies of a MyFavouritesPresenter one field at a time, with one static method per
 * field. Each method writes its argument straight into the matching field of the given instance,
 * with no null check and no ordering between the methods. The assignments compile only because
 * those fields are visible within this package. A method left uncalled leaves its field at
 * whatever value it already had.
 */
package com.brivivel.sydera.views.home.favourites;

import android.content.Context;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.NetworkStateRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.logic.usecase.customeraccount.SendVerificationEmailUseCase;
import com.brivivel.sydera.logic.usecase.favourites.DeleteCustomerFavouriteJourneyUseCase;
import com.brivivel.sydera.logic.usecase.favourites.DeleteCustomerFavouriteRouteUseCase;
import com.brivivel.sydera.logic.usecase.favourites.DeleteCustomerFavouriteStopsUseCase;
import com.brivivel.sydera.logic.usecase.favourites.DeleteHomeOrWorkLocationUseCase;
import com.brivivel.sydera.logic.usecase.favourites.GetFavouriteLocationUseCase;
import com.brivivel.sydera.logic.usecase.favourites.GetWorkHomeFavouriteUseCase;
import com.brivivel.sydera.logic.usecase.favourites.UpdateHomeOrWorkLocationUseCase;
import com.brivivel.sydera.logic.usecase.itinerary.GetItineraryUseCase;

import dagger.MembersInjector;

/**
 * Holds no state of its own; every method acts only on the presenter passed to it.
 */
public final class MyFavouritesPresenter_MembersInjector {
  /**
   * Plain field assignment: passing null stores null, and calling twice keeps the last value.
   */
  public static void injectFavouritesManager(MyFavouritesPresenter instance,
      FavouritesManager favouritesManager) {
    instance.favouritesManager = favouritesManager;
  }

  public static void injectDeleteCustomerFavouriteJourneyUseCase(MyFavouritesPresenter instance,
      DeleteCustomerFavouriteJourneyUseCase deleteCustomerFavouriteJourneyUseCase) {
    instance.deleteCustomerFavouriteJourneyUseCase = deleteCustomerFavouriteJourneyUseCase;
  }

  public static void injectDeleteCustomerFavouriteRouteUseCase(MyFavouritesPresenter instance,
      DeleteCustomerFavouriteRouteUseCase deleteCustomerFavouriteRouteUseCase) {
    instance.deleteCustomerFavouriteRouteUseCase = deleteCustomerFavouriteRouteUseCase;
  }

  public static void injectDeleteCustomerFavouriteStopsUseCase(MyFavouritesPresenter instance,
      DeleteCustomerFavouriteStopsUseCase deleteCustomerFavouriteStopsUseCase) {
    instance.deleteCustomerFavouriteStopsUseCase = deleteCustomerFavouriteStopsUseCase;
  }

  public static void injectDeleteHomeOrWorkLocationUseCase(MyFavouritesPresenter instance,
      DeleteHomeOrWorkLocationUseCase deleteHomeOrWorkLocationUseCase) {
    instance.deleteHomeOrWorkLocationUseCase = deleteHomeOrWorkLocationUseCase;
  }

  public static void injectGetFavouriteLocationUseCase(MyFavouritesPresenter instance,
      GetFavouriteLocationUseCase getFavouriteLocationUseCase) {
    instance.getFavouriteLocationUseCase = getFavouriteLocationUseCase;
  }

  public static void injectGetItineraryUseCase(MyFavouritesPresenter instance,
      GetItineraryUseCase getItineraryUseCase) {
    instance.getItineraryUseCase = getItineraryUseCase;
  }

  public static void injectGetWorkHomeFavouriteUseCase(MyFavouritesPresenter instance,
      GetWorkHomeFavouriteUseCase getWorkHomeFavouriteUseCase) {
    instance.getWorkHomeFavouriteUseCase = getWorkHomeFavouriteUseCase;
  }

  /**
   * Assigns the LocationLiveData instance itself; nothing here starts, observes or registers it.
   */
  public static void injectLocationLiveData(MyFavouritesPresenter instance,
      LocationLiveData locationLiveData) {
    instance.locationLiveData = locationLiveData;
  }

  public static void injectNetworkStateRepository(MyFavouritesPresenter instance,
      NetworkStateRepository networkStateRepository) {
    instance.networkStateRepository = networkStateRepository;
  }

  public static void injectSecureUserInfoManager(MyFavouritesPresenter instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  /**
   * Stores whatever Context is passed without telling an application context from an activity
   * context, so the caller decides what the presenter holds on to.
   */
  public static void injectContext(MyFavouritesPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectJourneyRepository(MyFavouritesPresenter instance,
      JourneyRepository journeyRepository) {
    instance.journeyRepository = journeyRepository;
  }

  public static void injectSendVerificationEmailUseCase(MyFavouritesPresenter instance,
      SendVerificationEmailUseCase sendVerificationEmailUseCase) {
    instance.sendVerificationEmailUseCase = sendVerificationEmailUseCase;
  }

  public static void injectFeatureFlagManager(MyFavouritesPresenter instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  public static void injectBrivivelTagManager(MyFavouritesPresenter instance,
      BrivivelTagManager brivivelTagManager) {
    instance.brivivelTagManager = brivivelTagManager;
  }

  /**
   * Assigned the same way as the others; since the methods are independent, their call order makes
   * no difference to this class.
   */
  public static void injectUpdateHomeOrWorkLocationUseCase(MyFavouritesPresenter instance,
      UpdateHomeOrWorkLocationUseCase updateHomeOrWorkLocationUseCase) {
    instance.updateHomeOrWorkLocationUseCase = updateHomeOrWorkLocationUseCase;
  }
}
