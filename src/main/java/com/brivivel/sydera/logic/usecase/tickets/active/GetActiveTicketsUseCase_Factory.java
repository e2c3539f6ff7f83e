/*
 * Produces GetActiveTicketsUseCase from a DatabaseProvider and a SecureUserInfoManager. Factory
 * instances come only from the static create, since the constructor is private, and each keeps its
 * two providers in final fields.
 */
package com.brivivel.sydera.logic.usecase.tickets.active;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.DatabaseProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetActiveTicketsUseCase_Factory implements Factory {
    private final Provider databaseProviderProvider;
    private final Provider secureUserInfoManagerProvider;

    private GetActiveTicketsUseCase_Factory(Provider daggerProvider, Provider daggerProvider2) {
        this.databaseProviderProvider = daggerProvider;
        this.secureUserInfoManagerProvider = daggerProvider2;
    }

    // The first argument must supply the DatabaseProvider and the second the
    // SecureUserInfoManager. The names daggerProvider and daggerProvider2 say nothing about type,
    // and a swap fails only in get(), with ClassCastException.
    public static GetActiveTicketsUseCase_Factory create(Provider daggerProvider, Provider daggerProvider2) {
        return new GetActiveTicketsUseCase_Factory(daggerProvider, daggerProvider2);
    }

    public static GetActiveTicketsUseCase createUseCase(DatabaseProvider databaseProvider, SecureUserInfoManager secureUserInfoManager) {
        return new GetActiveTicketsUseCase(databaseProvider, secureUserInfoManager);
    }

    @Override
    public GetActiveTicketsUseCase get() {
        return createUseCase((DatabaseProvider) this.databaseProviderProvider.get(), (SecureUserInfoManager) this.secureUserInfoManagerProvider.get());
    }
}
