/*
 * Produces a GetBusStopDetailsUseCase by passing a TisServiceManager and a DatabaseProvider to
 * AppModules.providesGetBusStopDetailsUseCase. Each input is fetched from its provider, and a null
 * result is rejected. Every get() re-reads both providers and keeps nothing.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.usecase.livetimes.GetBusStopDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesGetBusStopDetailsUseCaseFactory implements Factory<GetBusStopDetailsUseCase> {
    private final Provider<DatabaseProvider> databaseManagerProvider;
    private final Provider<TisServiceManager> tisServiceManagerProvider;

    /**
     * Parameter order differs from the field order above. The first provider is the
     * TisServiceManager, and the second is the DatabaseProvider stored in databaseManagerProvider.
     * Callers of create must pass them in that order.
     */
    public AppModules_ProvidesGetBusStopDetailsUseCaseFactory(Provider<TisServiceManager> provider, Provider<DatabaseProvider> provider2) {
        this.tisServiceManagerProvider = provider;
        this.databaseManagerProvider = provider2;
    }

    public static AppModules_ProvidesGetBusStopDetailsUseCaseFactory create(Provider<TisServiceManager> provider, Provider<DatabaseProvider> provider2) {
        return new AppModules_ProvidesGetBusStopDetailsUseCaseFactory(provider, provider2);
    }

    public static GetBusStopDetailsUseCase providesGetBusStopDetailsUseCase(TisServiceManager tisServiceManager, DatabaseProvider databaseProvider) {
        // A null from the module method ends in a NullPointerException from checkNotNull rather
        // than an injected null.
        return (GetBusStopDetailsUseCase) Preconditions.checkNotNull(AppModules.providesGetBusStopDetailsUseCase(tisServiceManager, databaseProvider));
    }

    @Override // Provider
    public GetBusStopDetailsUseCase get() {
        return providesGetBusStopDetailsUseCase(this.tisServiceManagerProvider.get(), this.databaseManagerProvider.get());
    }
}
