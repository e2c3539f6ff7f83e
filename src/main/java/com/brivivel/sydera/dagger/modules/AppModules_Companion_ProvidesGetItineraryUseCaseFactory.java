/*
 * Supplies GetItineraryUseCase instances by resolving a TicketServiceRepository, a
 * TisServiceManager and a LiveTimetableFetcher from injected providers. It passes them to
 * AppModules.Companion.providesGetItineraryUseCase. The static create builds the factory, and get
 * is the per-request entry point that both resolves the dependencies and checks the result.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.usecase.itinerary.GetItineraryUseCase;
import com.brivivel.sydera.logic.usecase.itinerary.LiveTimetableFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesGetItineraryUseCaseFactory implements Factory<GetItineraryUseCase> {
  private final Provider<TicketServiceRepository> ticketsManagerProvider;

  private final Provider<TisServiceManager> tisServiceManagerProvider;

  private final Provider<LiveTimetableFetcher> liveTimetableFetcherProvider;

  /**
   * Private constructor; instances are obtained through create, which stores the providers
   * unchanged.
   */
  private AppModules_Companion_ProvidesGetItineraryUseCaseFactory(
      Provider<TicketServiceRepository> ticketsManagerProvider,
      Provider<TisServiceManager> tisServiceManagerProvider,
      Provider<LiveTimetableFetcher> liveTimetableFetcherProvider) {
    this.ticketsManagerProvider = ticketsManagerProvider;
    this.tisServiceManagerProvider = tisServiceManagerProvider;
    this.liveTimetableFetcherProvider = liveTimetableFetcherProvider;
  }

  @Override
  public GetItineraryUseCase get() {
    // The three providers are queried in argument order on each call, and the module method runs
    // each time; this class keeps no built instance between calls.
    return providesGetItineraryUseCase(ticketsManagerProvider.get(), tisServiceManagerProvider.get(), liveTimetableFetcherProvider.get());
  }

  public static AppModules_Companion_ProvidesGetItineraryUseCaseFactory create(
      Provider<TicketServiceRepository> ticketsManagerProvider,
      Provider<TisServiceManager> tisServiceManagerProvider,
      Provider<LiveTimetableFetcher> liveTimetableFetcherProvider) {
    return new AppModules_Companion_ProvidesGetItineraryUseCaseFactory(ticketsManagerProvider, tisServiceManagerProvider, liveTimetableFetcherProvider);
  }

  public static GetItineraryUseCase providesGetItineraryUseCase(
      TicketServiceRepository ticketsManager, TisServiceManager tisServiceManager,
      LiveTimetableFetcher liveTimetableFetcher) {
    // A null return from the module method is turned into a NullPointerException here rather than
    // passed on to the code being injected.
    return Preconditions.checkNotNull(AppModules.Companion.providesGetItineraryUseCase(ticketsManager, tisServiceManager, liveTimetableFetcher));
  }
}
