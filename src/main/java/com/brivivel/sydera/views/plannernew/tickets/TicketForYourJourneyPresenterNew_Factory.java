/*
 * Supplies TicketForYourJourneyPresenterNew objects for dependency injection. The constructor
 * stores fourteen providers without calling them. Each get() then asks every provider once, casts
 * the results and passes them to newInstance, which forwards them to the presenter constructor in
 * a fixed order. newInstance can also be called with ready objects, bypassing the providers. Keep
 * the order aligned across the fields, get and newInstance: swapping two provider fields in get
 * still compiles but fails at runtime with ClassCastException.
 */
package com.brivivel.sydera.views.plannernew.tickets;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.usecase.buy.GetDurationCategoriesUseCase;
import com.brivivel.sydera.logic.usecase.buy.SaveDurationCategoriesUseCase;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.views.buy.CacheTicketManager;
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TicketForYourJourneyPresenterNew_Factory implements Factory<TicketForYourJourneyPresenterNew> {
  /**
   * Untyped provider fields that get their types only from the casts in get, so each one must
   * supply the class named in its cast at the same position.
   */
  private Provider journeyRepositoryProvider;
  private Provider journeyPlannerStoreProvider;
  private Provider favouritesManagerProvider;
  private Provider getDurationCategoriesUseCaseProvider;
  private Provider saveDurationCategoriesUseCaseProvider;
  private Provider secureUserInfoManagerProvider;
  private Provider cacheTicketManagerProvider;
  private Provider customerAccountManagerProvider;
  private Provider errorManagerProvider;
  private Provider firebaseAnalyticsCachePrefsProvider;
  private Provider analyticsAppsFlyerManagerProvider;
  private Provider brivivelTagManagerProvider;
  private Provider featureFlagManagerProvider;
  private Provider uiPrefsProvider;

  /**
   * Only stores the providers; no dependency is created until get runs, so a dependency that
   * cannot be provided shows up at get time rather than when the factory is built.
   */
  public TicketForYourJourneyPresenterNew_Factory(Provider journeyRepositoryProvider,
      Provider journeyPlannerStoreProvider, Provider favouritesManagerProvider,
      Provider getDurationCategoriesUseCaseProvider, Provider saveDurationCategoriesUseCaseProvider,
      Provider secureUserInfoManagerProvider, Provider cacheTicketManagerProvider,
      Provider customerAccountManagerProvider, Provider errorManagerProvider,
      Provider firebaseAnalyticsCachePrefsProvider, Provider analyticsAppsFlyerManagerProvider,
      Provider brivivelTagManagerProvider, Provider featureFlagManagerProvider,
      Provider uiPrefsProvider) {
    this.journeyRepositoryProvider = journeyRepositoryProvider;
    this.journeyPlannerStoreProvider = journeyPlannerStoreProvider;
    this.favouritesManagerProvider = favouritesManagerProvider;
    this.getDurationCategoriesUseCaseProvider = getDurationCategoriesUseCaseProvider;
    this.saveDurationCategoriesUseCaseProvider = saveDurationCategoriesUseCaseProvider;
    this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
    this.cacheTicketManagerProvider = cacheTicketManagerProvider;
    this.customerAccountManagerProvider = customerAccountManagerProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.firebaseAnalyticsCachePrefsProvider = firebaseAnalyticsCachePrefsProvider;
    this.analyticsAppsFlyerManagerProvider = analyticsAppsFlyerManagerProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.uiPrefsProvider = uiPrefsProvider;
  }

  /**
   * Takes fully built dependencies in the presenter constructor's order; since all fourteen
   * parameters have distinct types, passing them in the wrong order does not compile.
   */
  public static TicketForYourJourneyPresenterNew newInstance(
      JourneyRepository journeyRepository,
      JourneyPlannerStore journeyPlannerStore,
      FavouritesManager favouritesManager,
      GetDurationCategoriesUseCase getDurationCategoriesUseCase,
      SaveDurationCategoriesUseCase saveDurationCategoriesUseCase,
      SecureUserInfoManager secureUserInfoManager,
      CacheTicketManager cacheTicketManager,
      CustomerAccountManager customerAccountManager,
      ErrorManager errorManager,
      FirebaseAnalyticsCachePrefs firebaseAnalyticsCachePrefs,
      AnalyticsAppsFlyerManager analyticsAppsFlyerManager,
      BrivivelTagManager brivivelTagManager,
      FeatureFlagManager featureFlagManager,
      UIPrefs uiPrefs) {
    // Any change to the presenter constructor's parameters has to be repeated here, in get, and in
    // this factory's constructor and fields.
    return new TicketForYourJourneyPresenterNew(
        journeyRepository,
        journeyPlannerStore,
        favouritesManager,
        getDurationCategoriesUseCase,
        saveDurationCategoriesUseCase,
        secureUserInfoManager,
        cacheTicketManager,
        customerAccountManager,
        errorManager,
        firebaseAnalyticsCachePrefs,
        analyticsAppsFlyerManager,
        brivivelTagManager,
        featureFlagManager,
        uiPrefs);
  }

  /**
   * Every call returns a new presenter; whether two presenters share a repository, store or
   * manager depends on each provider, not on this factory.
   */
  @Override
  public TicketForYourJourneyPresenterNew get() {
    // Each provider is cast to the type at its position.
    return newInstance(
        (JourneyRepository) journeyRepositoryProvider.get(),
        (JourneyPlannerStore) journeyPlannerStoreProvider.get(),
        (FavouritesManager) favouritesManagerProvider.get(),
        (GetDurationCategoriesUseCase) getDurationCategoriesUseCaseProvider.get(),
        (SaveDurationCategoriesUseCase) saveDurationCategoriesUseCaseProvider.get(),
        (SecureUserInfoManager) secureUserInfoManagerProvider.get(),
        (CacheTicketManager) cacheTicketManagerProvider.get(),
        (CustomerAccountManager) customerAccountManagerProvider.get(),
        (ErrorManager) errorManagerProvider.get(),
        (FirebaseAnalyticsCachePrefs) firebaseAnalyticsCachePrefsProvider.get(),
        (AnalyticsAppsFlyerManager) analyticsAppsFlyerManagerProvider.get(),
        (BrivivelTagManager) brivivelTagManagerProvider.get(),
        (FeatureFlagManager) featureFlagManagerProvider.get(),
        (UIPrefs) uiPrefsProvider.get());
  }
}
