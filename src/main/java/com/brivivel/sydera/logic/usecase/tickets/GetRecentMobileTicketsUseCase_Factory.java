/*
 * Lets Dagger construct GetRecentMobileTicketsUseCase around an OrderServiceRepository taken from
 * the single stored provider.
 */
package com.brivivel.sydera.logic.usecase.tickets;

import com.brivivel.sydera.logic.OrderServiceRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetRecentMobileTicketsUseCase_Factory implements Factory {
    private Provider orderServiceRepositoryProvider;

    public GetRecentMobileTicketsUseCase_Factory(Provider orderServiceRepositoryProvider) {
        this.orderServiceRepositoryProvider = orderServiceRepositoryProvider;
    }

    public static GetRecentMobileTicketsUseCase createUseCase(OrderServiceRepository orderServiceRepository) {
        return new GetRecentMobileTicketsUseCase(orderServiceRepository);
    }

    @Override
    public GetRecentMobileTicketsUseCase get() {
        // Each call resolves the repository again and returns a new use case. Whether the
        // repository itself is shared depends on the provider.
        return createUseCase((OrderServiceRepository) this.orderServiceRepositoryProvider.get());
    }
}
