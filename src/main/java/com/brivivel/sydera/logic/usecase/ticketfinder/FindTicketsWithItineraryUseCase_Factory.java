/*
 * Creates FindTicketsWithItineraryUseCase for Dagger by combining a TisServiceManager with a
 * FindTicketsForTheJourneyUseCase taken from a second provider.
 */
package com.brivivel.sydera.logic.usecase.ticketfinder;

import com.brivivel.sydera.logic.TisServiceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FindTicketsWithItineraryUseCase_Factory implements Factory {
    private Provider tisServiceManagerProvider;
    // This provider yields another use case rather than a manager. If it is backed by the journey
    // use case factory, each get() here also builds a new inner use case along with its five
    // dependencies.
    private Provider findTicketsForTheJourneyUseCaseProvider;

    public FindTicketsWithItineraryUseCase_Factory(Provider tisServiceManagerProvider, Provider findTicketsForTheJourneyUseCaseProvider) {
        this.tisServiceManagerProvider = tisServiceManagerProvider;
        this.findTicketsForTheJourneyUseCaseProvider = findTicketsForTheJourneyUseCaseProvider;
    }

    public static FindTicketsWithItineraryUseCase createUseCase(TisServiceManager tisServiceManager, FindTicketsForTheJourneyUseCase findTicketsForTheJourneyUseCase) {
        return new FindTicketsWithItineraryUseCase(tisServiceManager, findTicketsForTheJourneyUseCase);
    }

    @Override
    public FindTicketsWithItineraryUseCase get() {
        // TisServiceManager is resolved before the inner use case is requested.
        return createUseCase((TisServiceManager) this.tisServiceManagerProvider.get(), (FindTicketsForTheJourneyUseCase) this.findTicketsForTheJourneyUseCaseProvider.get());
    }
}
