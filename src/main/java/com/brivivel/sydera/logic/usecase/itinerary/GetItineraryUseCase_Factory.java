/*
 * Assembles GetItineraryUseCase objects from three dependencies, a TicketServiceRepository, a
 * TisServiceManager and a LiveTimetableFetcher, each taken from its own provider whenever get() is
 * called.
 */
package com.brivivel.sydera.logic.usecase.itinerary;

import com.brivivel.sydera.logic.TicketServiceRepository;
import com.brivivel.sydera.logic.TisServiceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetItineraryUseCase_Factory implements Factory<GetItineraryUseCase> {
    /**
     * The fields are declared in a different order from the constructor parameters; only the order
     * used by the constructor, newInstance and get() affects wiring.
     */
    private Provider<LiveTimetableFetcher> fetcherProvider;
    private Provider<TisServiceManager> managerProvider;
    private Provider<TicketServiceRepository> repositoryProvider;

    public GetItineraryUseCase_Factory(Provider<TicketServiceRepository> repositoryProvider, Provider<TisServiceManager> managerProvider, Provider<LiveTimetableFetcher> fetcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.managerProvider = managerProvider;
        this.fetcherProvider = fetcherProvider;
    }

    public static GetItineraryUseCase newInstance(TicketServiceRepository ticketServiceRepository, TisServiceManager tisServiceManager, LiveTimetableFetcher liveTimetableFetcher) {
        return new GetItineraryUseCase(ticketServiceRepository, tisServiceManager, liveTimetableFetcher);
    }

    @Override
    public GetItineraryUseCase get() {
        // Providers are queried left to right, repository, then manager, then fetcher, which
        // matches the use case constructor's parameter order.
        return newInstance(this.repositoryProvider.get(), this.managerProvider.get(), this.fetcherProvider.get());
    }
}
