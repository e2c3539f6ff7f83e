package com.brivivel.sydera.logic.usecase.ticketfinder;

import com.brivivel.sydera.logic.TisServiceManager;

import fk.e_2;
import fk.j_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FindTicketsWithItineraryUseCase_Factory implements e_2 {
    private j_2 tisServiceManagerProvider;
    private j_2 findTicketsForTheJourneyUseCaseProvider;

    public static FindTicketsWithItineraryUseCase createUseCase(TisServiceManager tisServiceManager, FindTicketsForTheJourneyUseCase findTicketsForTheJourneyUseCase) {
        return new FindTicketsWithItineraryUseCase(tisServiceManager, findTicketsForTheJourneyUseCase);
    }

    @Override
    public FindTicketsWithItineraryUseCase get() {
        // Each call can create a new inner FindTicketsForTheJourneyUseCase, unless that provider
        // itself caches.
        return createUseCase((TisServiceManager) this.tisServiceManagerProvider.get(), (FindTicketsForTheJourneyUseCase) this.findTicketsForTheJourneyUseCaseProvider.get());
    }
}
