/*
 * Yields a GetNearbyBusStopUseCase by handing a TisServiceManager and a DatabaseProvider to
 * AppModules.providesGetNearbyBusStopUseCase. Both are taken from their providers on every get().
 * Only the two providers are stored.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.usecase.livetimes.GetNearbyBusStopUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesGetNearbyBusStopUseCaseFactory implements Factory<GetNearbyBusStopUseCase> {
    private final Provider<DatabaseProvider> databaseManagerProvider;
    private final Provider<TisServiceManager> tisServiceManagerProvider;

    /**
     * The first provider is the TisServiceManager and the second is the DatabaseProvider, the
     * reverse of the field declarations. Swapping them at create would not compile, since the
     * generic types differ.
     */
    public AppModules_ProvidesGetNearbyBusStopUseCaseFactory(Provider<TisServiceManager> provider, Provider<DatabaseProvider> provider2) {
        this.tisServiceManagerProvider = provider;
        this.databaseManagerProvider = provider2;
    }

    public static AppModules_ProvidesGetNearbyBusStopUseCaseFactory create(Provider<TisServiceManager> provider, Provider<DatabaseProvider> provider2) {
        return new AppModules_ProvidesGetNearbyBusStopUseCaseFactory(provider, provider2);
    }

    public static GetNearbyBusStopUseCase providesGetNearbyBusStopUseCase(TisServiceManager tisServiceManager, DatabaseProvider databaseProvider) {
        // checkNotNull makes a null from AppModules fail here with a NullPointerException.
        return (GetNearbyBusStopUseCase) Preconditions.checkNotNull(AppModules.providesGetNearbyBusStopUseCase(tisServiceManager, databaseProvider));
    }

    @Override // Provider
    public GetNearbyBusStopUseCase get() {
        return providesGetNearbyBusStopUseCase(this.tisServiceManagerProvider.get(), this.databaseManagerProvider.get());
    }
}
