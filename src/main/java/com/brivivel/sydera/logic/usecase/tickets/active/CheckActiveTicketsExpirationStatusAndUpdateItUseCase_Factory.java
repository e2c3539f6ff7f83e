/*
 * Builds CheckActiveTicketsExpirationStatusAndUpdateItUseCase from a DatabaseProvider. Unlike most
 * factories here, the constructor is private and the field is final, so instances come only from
 * the static create method.
 */
package com.brivivel.sydera.logic.usecase.tickets.active;

import com.brivivel.sydera.logic.DatabaseProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CheckActiveTicketsExpirationStatusAndUpdateItUseCase_Factory implements Factory {
    private final Provider databaseProviderProvider;

    private CheckActiveTicketsExpirationStatusAndUpdateItUseCase_Factory(Provider daggerProvider) {
        this.databaseProviderProvider = daggerProvider;
    }

    // create wraps the provider without resolving it. The database provider is fetched only when
    // get() is called, once per call.
    public static CheckActiveTicketsExpirationStatusAndUpdateItUseCase_Factory create(Provider daggerProvider) {
        return new CheckActiveTicketsExpirationStatusAndUpdateItUseCase_Factory(daggerProvider);
    }

    public static CheckActiveTicketsExpirationStatusAndUpdateItUseCase createUseCase(DatabaseProvider databaseProvider) {
        return new CheckActiveTicketsExpirationStatusAndUpdateItUseCase(databaseProvider);
    }

    @Override
    public CheckActiveTicketsExpirationStatusAndUpdateItUseCase get() {
        return createUseCase((DatabaseProvider) this.databaseProviderProvider.get());
    }
}
