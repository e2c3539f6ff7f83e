/*
 * Supplies JourneyPlannerResultsPresenter objects for dependency injection. The constructor stores
 * eleven providers. Each get() asks every provider once for its value, casts it to the parameter
 * type at the same position, and passes all eleven to newInstance, which calls the presenter
 * constructor. The argument order in get, newInstance and the presenter constructor must line up,
 * because several arguments are distinct use case types that only the casts tell apart.
 */
package com.brivivel.sydera.views.plannernew.results;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.JourneyRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.usecase.planner.GetAgenciesUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetLiveTimesForPlanConnectionUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetServicesForPlanConnectionUseCase;
import com.brivivel.sydera.logic.usecase.planner.GetTicketsForPlanConnectionUseCase;
import com.brivivel.sydera.logic.usecase.planner.PlanConnectionUseCase;
import com.brivivel.sydera.views.plannernew.JourneyPlannerStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JourneyPlannerResultsPresenter_Factory implements Factory<JourneyPlannerResultsPresenter> {
  /**
   * Stored untyped, so the casts in get are the only type check; a mismatched provider shows up as
   * ClassCastException at get time, not when the factory is built.
   */
  private Provider applicationProvider;
  private Provider brivivelTagManagerProvider;
  private Provider journeyPlannerStoreProvider;
  private Provider planConnectionUseCaseProvider;
  private Provider journeyRepositoryProvider;
  private Provider servicesUseCaseProvider;
  private Provider liveTimesUseCaseProvider;
  private Provider agenciesUseCaseProvider;
  private Provider analyticsAppsFlyerManagerProvider;
  private Provider favouritesManagerProvider;
  private Provider ticketsUseCaseProvider;

  /**
   * Only stores the providers; none is asked for a value until get runs, so building the factory
   * creates no dependency.
   */
  public JourneyPlannerResultsPresenter_Factory(Provider applicationProvider,
      Provider brivivelTagManagerProvider, Provider journeyPlannerStoreProvider,
      Provider planConnectionUseCaseProvider, Provider journeyRepositoryProvider,
      Provider servicesUseCaseProvider, Provider liveTimesUseCaseProvider,
      Provider agenciesUseCaseProvider, Provider analyticsAppsFlyerManagerProvider,
      Provider favouritesManagerProvider, Provider ticketsUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.brivivelTagManagerProvider = brivivelTagManagerProvider;
    this.journeyPlannerStoreProvider = journeyPlannerStoreProvider;
    this.planConnectionUseCaseProvider = planConnectionUseCaseProvider;
    this.journeyRepositoryProvider = journeyRepositoryProvider;
    this.servicesUseCaseProvider = servicesUseCaseProvider;
    this.liveTimesUseCaseProvider = liveTimesUseCaseProvider;
    this.agenciesUseCaseProvider = agenciesUseCaseProvider;
    this.analyticsAppsFlyerManagerProvider = analyticsAppsFlyerManagerProvider;
    this.favouritesManagerProvider = favouritesManagerProvider;
    this.ticketsUseCaseProvider = ticketsUseCaseProvider;
  }

  /**
   * Builds the presenter from ready objects without going through providers; the parameters go to
   * the constructor in the same order they are received.
   */
  public static JourneyPlannerResultsPresenter newInstance(
      SCApplication application,
      BrivivelTagManager brivivelTagManager,
      JourneyPlannerStore journeyPlannerStore,
      PlanConnectionUseCase planConnectionUseCase,
      JourneyRepository journeyRepository,
      GetServicesForPlanConnectionUseCase getServicesForPlanConnectionUseCase,
      GetLiveTimesForPlanConnectionUseCase getLiveTimeForPlanConnectionUseCase,
      GetAgenciesUseCase getAgenciesUseCase,
      AnalyticsAppsFlyerManager analyticsAppsFlyerManager,
      FavouritesManager favouritesManager,
      GetTicketsForPlanConnectionUseCase ticketsUseCase) {
    // Any change to the presenter constructor's signature needs the same change here and in get.
    return new JourneyPlannerResultsPresenter(
        application,
        brivivelTagManager,
        journeyPlannerStore,
        planConnectionUseCase,
        journeyRepository,
        getServicesForPlanConnectionUseCase,
        getLiveTimeForPlanConnectionUseCase,
        getAgenciesUseCase,
        analyticsAppsFlyerManager,
        favouritesManager,
        ticketsUseCase);
  }

  @Override
  public JourneyPlannerResultsPresenter get() {
    // Each call creates a fresh presenter. Field names differ from parameter names
    // (servicesUseCaseProvider feeds getServicesForPlanConnectionUseCase, for example), so match
    // them by position when adding or reordering a dependency.
    return newInstance(
        (SCApplication) applicationProvider.get(),
        (BrivivelTagManager) brivivelTagManagerProvider.get(),
        (JourneyPlannerStore) journeyPlannerStoreProvider.get(),
        (PlanConnectionUseCase) planConnectionUseCaseProvider.get(),
        (JourneyRepository) journeyRepositoryProvider.get(),
        (GetServicesForPlanConnectionUseCase) servicesUseCaseProvider.get(),
        (GetLiveTimesForPlanConnectionUseCase) liveTimesUseCaseProvider.get(),
        (GetAgenciesUseCase) agenciesUseCaseProvider.get(),
        (AnalyticsAppsFlyerManager) analyticsAppsFlyerManagerProvider.get(),
        (FavouritesManager) favouritesManagerProvider.get(),
        (GetTicketsForPlanConnectionUseCase) ticketsUseCaseProvider.get());
  }
}
