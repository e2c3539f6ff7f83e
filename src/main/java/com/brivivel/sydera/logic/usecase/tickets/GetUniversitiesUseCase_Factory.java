package com.brivivel.sydera.logic.usecase.tickets;

import com.brivivel.sydera.logic.TicketServiceRepository;

import fk.e_2;
import fk.j_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetUniversitiesUseCase_Factory implements e_2 {
    private j_2 ticketServiceRepositoryProvider;

    public static GetUniversitiesUseCase createUseCase(TicketServiceRepository ticketServiceRepository) {
        return new GetUniversitiesUseCase(ticketServiceRepository);
    }

    @Override
    public GetUniversitiesUseCase get() {
        // Each call creates a new instance.
        return createUseCase((TicketServiceRepository) this.ticketServiceRepositoryProvider.get());
    }
}
