package com.brivivel.sydera.logic.usecase.tickets;

import com.brivivel.sydera.logic.OrderServiceRepository;

import fk.e_2;
import fk.j_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetRecentMobileTicketsUseCase_Factory implements e_2 {
    private j_2 orderServiceRepositoryProvider;

    public static GetRecentMobileTicketsUseCase createUseCase(OrderServiceRepository orderServiceRepository) {
        return new GetRecentMobileTicketsUseCase(orderServiceRepository);
    }

    @Override
    public GetRecentMobileTicketsUseCase get() {
        // The provider is read on every call, so later calls pick up rebinding.
        return createUseCase((OrderServiceRepository) this.orderServiceRepositoryProvider.get());
    }
}
