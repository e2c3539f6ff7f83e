/*
 * Provides GetUniversitiesUseCase, whose one dependency, a TicketServiceRepository, either comes
 * from the stored provider when get() runs or is passed directly to createUseCase.
 */
package com.brivivel.sydera.logic.usecase.tickets;

import com.brivivel.sydera.logic.TicketServiceRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetUniversitiesUseCase_Factory implements Factory {
    private Provider ticketServiceRepositoryProvider;

    public GetUniversitiesUseCase_Factory(Provider ticketServiceRepositoryProvider) {
        this.ticketServiceRepositoryProvider = ticketServiceRepositoryProvider;
    }

    public static GetUniversitiesUseCase createUseCase(TicketServiceRepository ticketServiceRepository) {
        return new GetUniversitiesUseCase(ticketServiceRepository);
    }

    @Override
    public GetUniversitiesUseCase get() {
        // A null provider field fails here with NullPointerException, because the constructor
        // stores its argument without checking it.
        return createUseCase((TicketServiceRepository) this.ticketServiceRepositoryProvider.get());
    }
}
