/*
 * Builds GetNearbyBusStopUseCase objects from a TisServiceManager, a DatabaseProvider and a
 * FavouritesManager, the same set that GetBusStopDetailsUseCase_Factory uses.
 */
package com.brivivel.sydera.logic.usecase.livetimes;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.TisServiceManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetNearbyBusStopUseCase_Factory implements Factory<GetNearbyBusStopUseCase> {
    private Provider<DatabaseProvider> databaseProviderSourceProvider;
    private Provider<FavouritesManager> favouritesManagerProvider;
    private Provider<TisServiceManager> managerProvider;

    /**
     * Providers are only stored here and none is queried until get() runs, so creating the factory
     * never touches the dependencies.
     */
    public GetNearbyBusStopUseCase_Factory(Provider<TisServiceManager> managerProvider, Provider<DatabaseProvider> databaseProviderSourceProvider, Provider<FavouritesManager> favouritesManagerProvider) {
        this.managerProvider = managerProvider;
        this.databaseProviderSourceProvider = databaseProviderSourceProvider;
        this.favouritesManagerProvider = favouritesManagerProvider;
    }

    public static GetNearbyBusStopUseCase newInstance(TisServiceManager tisServiceManager, DatabaseProvider databaseProvider, FavouritesManager favouritesManager) {
        // Static entry point for building the use case from ready instances without any providers;
        // the argument order must match the use case constructor.
        return new GetNearbyBusStopUseCase(tisServiceManager, databaseProvider, favouritesManager);
    }

    @Override
    public GetNearbyBusStopUseCase get() {
        // Resolves the manager, then the database provider, then the favourites manager, and
        // returns a new use case.
        return newInstance(this.managerProvider.get(), this.databaseProviderSourceProvider.get(), this.favouritesManagerProvider.get());
    }
}
