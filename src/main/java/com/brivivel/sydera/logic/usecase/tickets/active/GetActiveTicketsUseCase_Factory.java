package com.brivivel.sydera.logic.usecase.tickets.active;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;

import fk.e_2;
import fk.j_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetActiveTicketsUseCase_Factory implements e_2 {
    private final j_2 databaseProviderProvider;
    private final j_2 secureUserInfoManagerProvider;

    private GetActiveTicketsUseCase_Factory(j_2 daggerProvider, j_2 daggerProvider2) {
        this.databaseProviderProvider = daggerProvider;
        this.secureUserInfoManagerProvider = daggerProvider2;
    }

    // Positional arguments mean that swapping them fails only at the casts in get().
    public static GetActiveTicketsUseCase_Factory create(j_2 daggerProvider, j_2 daggerProvider2) {
        return new GetActiveTicketsUseCase_Factory(daggerProvider, daggerProvider2);
    }

    public static GetActiveTicketsUseCase createUseCase(DatabaseProvider databaseProvider, SecureUserInfoManager secureUserInfoManager) {
        return new GetActiveTicketsUseCase(databaseProvider, secureUserInfoManager);
    }

    @Override
    public GetActiveTicketsUseCase get() {
        // Each call resolves both providers and builds a new use case.
        return createUseCase((DatabaseProvider) this.databaseProviderProvider.get(), (SecureUserInfoManager) this.secureUserInfoManagerProvider.get());
    }
}
