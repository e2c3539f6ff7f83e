/*
 * Hands each dependency of a TicketForYourJourneyPresenter to it by writing straight into one of
 * its fields, with one static method per dependency and sixteen in all. The methods share no state
 * and need no order among themselves. Each call simply overwrites its field, so calling one twice
 * leaves the last value, and a null argument is stored as null. Because these are plain field
 * assignments made from another class, the presenter's target fields must stay visible within this
 * package.
 */
package com.brivivel.sydera.views.planner.ticket;

import android.content.Context;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.location.MyLocationManager;
import com.brivivel.sydera.logic.review.ReviewManager;
import com.brivivel.sydera.logic.usecase.buy.GetDurationCategoriesUseCase;
import com.brivivel.sydera.logic.usecase.buy.SaveDurationCategoriesUseCase;
import com.brivivel.sydera.logic.usecase.review.ShowAppReviewUseCase;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.MembersInjector;

/**
 * Holds only static methods and no fields; callers pass the presenter to fill as the first
 * argument of each method.
 */
public final class TicketForYourJourneyPresenter_MembersInjector {
  public static void injectCacheTicketManager(TicketForYourJourneyPresenter instance,
      CacheTicketManager cacheTicketManager) {
    instance.cacheTicketManager = cacheTicketManager;
  }

  public static void injectFavouritesManager(TicketForYourJourneyPresenter instance,
      FavouritesManager favouritesManager) {
    instance.favouritesManager = favouritesManager;
  }

  /**
   * The field written here is named locationManager, not myLocationManager, so renaming either
   * side must keep this assignment in step.
   */
  public static void injectMyLocationManager(TicketForYourJourneyPresenter instance,
      MyLocationManager myLocationManager) {
    instance.locationManager = myLocationManager;
  }

  public static void injectDatabaseProvider(TicketForYourJourneyPresenter instance,
      DatabaseProvider databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }

  /**
   * Writes to secureInfoManager, whose name differs from both the parameter and its type.
   */
  public static void injectSecureUserInfoManager(TicketForYourJourneyPresenter instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureInfoManager = secureUserInfoManager;
  }

  public static void injectUIPrefs(TicketForYourJourneyPresenter instance, UIPrefs uIPrefs) {
    instance.uiPrefs = uIPrefs;
  }

  public static void injectCustomerAccountManager(TicketForYourJourneyPresenter instance,
      CustomerAccountManager customerAccountManager) {
    instance.customerAccountManager = customerAccountManager;
  }

  public static void injectBrivivelTagManager(TicketForYourJourneyPresenter instance,
      BrivivelTagManager brivivelTagManager) {
    instance.brivivelTagManager = brivivelTagManager;
  }

  /**
   * The target field is singular, saveDurationCategoryUseCase, while the method and type names use
   * the plural.
   */
  public static void injectSaveDurationCategoriesUseCase(TicketForYourJourneyPresenter instance,
      SaveDurationCategoriesUseCase saveDurationCategoryUseCase) {
    instance.saveDurationCategoryUseCase = saveDurationCategoryUseCase;
  }

  public static void injectGetDurationCategoriesUseCase(TicketForYourJourneyPresenter instance,
      GetDurationCategoriesUseCase getDurationCategoriesUseCase) {
    instance.getDurationCategoriesUseCase = getDurationCategoriesUseCase;
  }

  /**
   * Stores the repository in ticketsServiceRepository, which has an extra s compared with the type
   * name.
   */
  public static void injectTicketServiceRepository(TicketForYourJourneyPresenter instance,
      TicketServiceRepository ticketsServiceRepository) {
    instance.ticketsServiceRepository = ticketsServiceRepository;
  }

  public static void injectReviewManager(TicketForYourJourneyPresenter instance,
      ReviewManager reviewManager) {
    instance.reviewManager = reviewManager;
  }

  /**
   * The use case lands in appReviewUseCase, a shorter name than the method and type suggest.
   */
  public static void injectShowAppReviewUseCase(TicketForYourJourneyPresenter instance,
      ShowAppReviewUseCase showAppReviewUseCase) {
    instance.appReviewUseCase = showAppReviewUseCase;
  }

  public static void injectAnalyticsAppsFlyerManager(TicketForYourJourneyPresenter instance,
      AnalyticsAppsFlyerManager analyticsAppsFlyerManager) {
    instance.analyticsAppsFlyerManager = analyticsAppsFlyerManager;
  }

  public static void injectFeatureFlagManager(TicketForYourJourneyPresenter instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  /**
   * The Context is stored exactly as passed; which kind of context it is depends on the caller.
   */
  public static void injectContext(TicketForYourJourneyPresenter instance, Context context) {
    instance.context = context;
  }
}
