/*
 * Builds GetPurchaseHistoryUseCase from a DatabaseProvider and an OrderServiceRepository. Each is
 * fetched from its own provider at get() time and passed to createUseCase in that order.
 */
package com.brivivel.sydera.logic.usecase.tickets;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.OrderServiceRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetPurchaseHistoryUseCase_Factory implements Factory {
    private Provider databaseProviderProvider;
    private Provider orderServiceRepositoryProvider;

    // Providers are only stored here and nothing is resolved until get(), so creating this factory
    // does not touch the database or order service objects.
    public GetPurchaseHistoryUseCase_Factory(Provider databaseProviderProvider, Provider orderServiceRepositoryProvider) {
        this.databaseProviderProvider = databaseProviderProvider;
        this.orderServiceRepositoryProvider = orderServiceRepositoryProvider;
    }

    public static GetPurchaseHistoryUseCase createUseCase(DatabaseProvider databaseProvider, OrderServiceRepository orderServiceRepository) {
        return new GetPurchaseHistoryUseCase(databaseProvider, orderServiceRepository);
    }

    @Override
    public GetPurchaseHistoryUseCase get() {
        // Both providers are asked again on every call.
        return createUseCase((DatabaseProvider) this.databaseProviderProvider.get(), (OrderServiceRepository) this.orderServiceRepositoryProvider.get());
    }
}
