/*
 * Assigns the fifteen dependencies of ExplorePresenter onto fields of an existing instance, with
 * one static method per field. None of them checks its argument, so nulls are stored and a
 * repeated call overwrites the earlier value. No method reads another's field, so they can be
 * called in any order, and a field left out keeps its default value. Seven of the setters take the
 * same types and field names as the ExploreOxtubePresenter injector; the rest exist only here.
 */
package com.brivivel.sydera.views.home.presenter;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.KmlRepository;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.review.ReviewManager;
import com.brivivel.sydera.logic.usecase.customeraccount.SendVerificationEmailUseCase;
import com.brivivel.sydera.logic.usecase.explore.GetNearbyServicesInRadius;
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.FindServiceTimetableWithoutRealTimeUseCase;
import com.brivivel.sydera.logic.usecase.livetimes.GetBusStopDetailsUseCase;
import com.brivivel.sydera.logic.usecase.planner.FindVehiclesUseCase;
import com.brivivel.sydera.logic.usecase.review.ShowAppReviewUseCase;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.service.VehiclesApiService;

/**
 * Field access is direct, so every target field must be non-private; the shared package allows
 * package-private ones.
 */
public final class ExplorePresenter_MembersInjector {
  public static void injectKmlRepository(ExplorePresenter instance, KmlRepository kmlRepository) {
    instance.kmlRepository = kmlRepository;
  }

  public static void injectVehiclesApiService(ExplorePresenter instance, VehiclesApiService vehiclesApiService) {
    instance.vehiclesApiService = vehiclesApiService;
  }

  public static void injectFindServiceTimetableUseCase(ExplorePresenter instance, FindServiceTimetableUseCase findServiceTimetableUseCase) {
    instance.findServiceTimetableUseCase = findServiceTimetableUseCase;
  }

  public static void injectGetBusStopDetailsUseCase(ExplorePresenter instance, GetBusStopDetailsUseCase getBusStopDetailsUseCase) {
    instance.getBusStopDetailsUseCase = getBusStopDetailsUseCase;
  }

  public static void injectFavouritesManager(ExplorePresenter instance, FavouritesManager favouritesManager) {
    instance.favouritesManager = favouritesManager;
  }

  /**
   * Named after the field, not the parameter type: it takes a GetNearbyServicesInRadius and stores
   * it in getNearbyStopsAndServicesUseCase.
   */
  public static void injectGetNearbyStopsAndServicesUseCase(ExplorePresenter instance, GetNearbyServicesInRadius getNearbyStopsAndServicesUseCase) {
    instance.getNearbyStopsAndServicesUseCase = getNearbyStopsAndServicesUseCase;
  }

  public static void injectUiPrefs(ExplorePresenter instance, UIPrefs uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  /**
   * Sets a field separate from findServiceTimetableUseCase; the two timetable use cases are
   * independent and both may be set.
   */
  public static void injectFindServiceTimetableWithoutRealTimeUseCase(ExplorePresenter instance, FindServiceTimetableWithoutRealTimeUseCase findServiceTimetableWithoutRealTimeUseCase) {
    instance.findServiceTimetableWithoutRealTimeUseCase = findServiceTimetableWithoutRealTimeUseCase;
  }

  public static void injectFeatureFlagManager(ExplorePresenter instance, FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  public static void injectSecureUserInfoManager(ExplorePresenter instance, SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  public static void injectBrivivelTagManager(ExplorePresenter instance, BrivivelTagManager brivivelTagManager) {
    instance.brivivelTagManager = brivivelTagManager;
  }

  public static void injectSendVerificationEmailUseCase(ExplorePresenter instance, SendVerificationEmailUseCase sendVerificationEmailUseCase) {
    instance.sendVerificationEmailUseCase = sendVerificationEmailUseCase;
  }

  public static void injectReviewManager(ExplorePresenter instance, ReviewManager reviewManager) {
    instance.reviewManager = reviewManager;
  }

  /**
   * Likewise named for its field: a ShowAppReviewUseCase goes into appReviewUseCase, apart from
   * the reviewManager set just above.
   */
  public static void injectAppReviewUseCase(ExplorePresenter instance, ShowAppReviewUseCase appReviewUseCase) {
    instance.appReviewUseCase = appReviewUseCase;
  }

  /**
   * Same field name and type as in the ExploreOxtubePresenter injector.
   */
  public static void injectFindVehiclesUseCase(ExplorePresenter instance, FindVehiclesUseCase findVehiclesUseCase) {
    instance.findVehiclesUseCase = findVehiclesUseCase;
  }
}
