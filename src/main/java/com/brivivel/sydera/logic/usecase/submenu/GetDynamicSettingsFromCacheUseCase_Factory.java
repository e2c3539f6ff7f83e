/*
 * Lets Dagger create GetDynamicSettingsFromCacheUseCase from a DatabaseProvider supplied through a
 * provider. createUseCase is the direct route when the DatabaseProvider is already in hand.
 */
package com.brivivel.sydera.logic.usecase.submenu;

import com.brivivel.sydera.logic.DatabaseProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetDynamicSettingsFromCacheUseCase_Factory implements Factory {
    // This is a javax.inject.Provider that yields the DatabaseProvider, not the DatabaseProvider
    // itself.
    private Provider databaseProviderProvider;

    public GetDynamicSettingsFromCacheUseCase_Factory(Provider databaseProviderProvider) {
        this.databaseProviderProvider = databaseProviderProvider;
    }

    public static GetDynamicSettingsFromCacheUseCase createUseCase(DatabaseProvider databaseProvider) {
        return new GetDynamicSettingsFromCacheUseCase(databaseProvider);
    }

    @Override
    public GetDynamicSettingsFromCacheUseCase get() {
        return createUseCase((DatabaseProvider) this.databaseProviderProvider.get());
    }
}
