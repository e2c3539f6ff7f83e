package com.brivivel.sydera.logic.usecase.tickets;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.OrderServiceRepository;

import fk.e_2;
import fk.j_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetPurchaseHistoryUseCase_Factory implements e_2 {
    private j_2 databaseProviderProvider;
    private j_2 orderServiceRepositoryProvider;

    public static GetPurchaseHistoryUseCase createUseCase(DatabaseProvider databaseProvider, OrderServiceRepository orderServiceRepository) {
        return new GetPurchaseHistoryUseCase(databaseProvider, orderServiceRepository);
    }

    @Override
    public GetPurchaseHistoryUseCase get() {
        // Argument order is database first, then repository, and it must match createUseCase.
        return createUseCase((DatabaseProvider) this.databaseProviderProvider.get(), (OrderServiceRepository) this.orderServiceRepositoryProvider.get());
    }
}
