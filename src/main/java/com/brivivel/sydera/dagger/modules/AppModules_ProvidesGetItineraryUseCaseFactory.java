/*
 * Assembles a GetItineraryUseCase from three inputs: a TicketServiceRepository, a
 * TisServiceManager and a LiveTimetableFetcher. It fetches each from its provider and calls
 * AppModules.providesGetItineraryUseCase. The static providesGetItineraryUseCase lets callers that
 * already hold the three instances skip the providers. A null from the module method is turned
 * into a NullPointerException.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.usecase.itinerary.GetItineraryUseCase;
import com.brivivel.sydera.logic.usecase.itinerary.LiveTimetableFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesGetItineraryUseCaseFactory implements Factory<GetItineraryUseCase> {
    private final Provider<LiveTimetableFetcher> liveTimetableFetcherProvider;
    /**
     * Despite its name, this field holds the TicketServiceRepository provider. That input is the
     * first argument in the constructor, create and both provide methods.
     */
    private final Provider<TicketServiceRepository> ticketsManagerProvider;
    private final Provider<TisServiceManager> tisServiceManagerProvider;

    public AppModules_ProvidesGetItineraryUseCaseFactory(Provider<TicketServiceRepository> provider, Provider<TisServiceManager> provider2, Provider<LiveTimetableFetcher> provider3) {
        this.ticketsManagerProvider = provider;
        this.tisServiceManagerProvider = provider2;
        this.liveTimetableFetcherProvider = provider3;
    }

    public static AppModules_ProvidesGetItineraryUseCaseFactory create(Provider<TicketServiceRepository> provider, Provider<TisServiceManager> provider2, Provider<LiveTimetableFetcher> provider3) {
        return new AppModules_ProvidesGetItineraryUseCaseFactory(provider, provider2, provider3);
    }

    public static GetItineraryUseCase providesGetItineraryUseCase(TicketServiceRepository ticketServiceRepository, TisServiceManager tisServiceManager, LiveTimetableFetcher liveTimetableFetcher) {
        return (GetItineraryUseCase) Preconditions.checkNotNull(AppModules.providesGetItineraryUseCase(ticketServiceRepository, tisServiceManager, liveTimetableFetcher));
    }

    @Override // Provider
    public GetItineraryUseCase get() {
        // Providers are read in argument order: tickets, TisServiceManager, timetable fetcher.
        // Each get() reads all three again and does not reuse an earlier result.
        return providesGetItineraryUseCase(this.ticketsManagerProvider.get(), this.tisServiceManagerProvider.get(), this.liveTimetableFetcherProvider.get());
    }
}
