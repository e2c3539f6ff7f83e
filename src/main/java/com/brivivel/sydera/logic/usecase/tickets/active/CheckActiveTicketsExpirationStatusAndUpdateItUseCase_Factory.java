package com.brivivel.sydera.logic.usecase.tickets.active;

import com.brivivel.sydera.logic.DatabaseProvider;

import fk.e_2;
import fk.j_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CheckActiveTicketsExpirationStatusAndUpdateItUseCase_Factory implements e_2 {
    private final j_2 databaseProviderProvider;

    // The constructor is private, so instances come only from create().
    private CheckActiveTicketsExpirationStatusAndUpdateItUseCase_Factory(j_2 daggerProvider) {
        this.databaseProviderProvider = daggerProvider;
    }

    // Static entry point that wraps the given database provider.
    public static CheckActiveTicketsExpirationStatusAndUpdateItUseCase_Factory create(j_2 daggerProvider) {
        return new CheckActiveTicketsExpirationStatusAndUpdateItUseCase_Factory(daggerProvider);
    }

    public static CheckActiveTicketsExpirationStatusAndUpdateItUseCase createUseCase(DatabaseProvider databaseProvider) {
        return new CheckActiveTicketsExpirationStatusAndUpdateItUseCase(databaseProvider);
    }

    @Override
    public CheckActiveTicketsExpirationStatusAndUpdateItUseCase get() {
        // Returns a new use case on each call.
        return createUseCase((DatabaseProvider) this.databaseProviderProvider.get());
    }
}
