/*
 * Creates FindServiceTimetableUseCase objects from a TisServiceManager and a DatabaseProvider. The
 * fleet number and KML factories in this package take this use case as a dependency, and since a
 * Dagger Factory is itself a Provider, a factory of this type can be handed to them.
 */
package com.brivivel.sydera.logic.usecase.livetimes;

import com.brivivel.sydera.logic.DatabaseProvider;
import com.brivivel.sydera.logic.TisServiceManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FindServiceTimetableUseCase_Factory implements Factory<FindServiceTimetableUseCase> {
    private Provider<DatabaseProvider> databaseProviderSourceProvider;
    private Provider<TisServiceManager> managerProvider;

    public FindServiceTimetableUseCase_Factory(Provider<TisServiceManager> managerProvider, Provider<DatabaseProvider> databaseProviderSourceProvider) {
        this.managerProvider = managerProvider;
        this.databaseProviderSourceProvider = databaseProviderSourceProvider;
    }

    /**
     * Parameter order is manager then database provider; the use case constructor must accept them
     * in this order.
     */
    public static FindServiceTimetableUseCase newInstance(TisServiceManager tisServiceManager, DatabaseProvider databaseProvider) {
        return new FindServiceTimetableUseCase(tisServiceManager, databaseProvider);
    }

    @Override
    public FindServiceTimetableUseCase get() {
        // The manager is fetched before the database provider, matching the order newInstance
        // expects.
        return newInstance(this.managerProvider.get(), this.databaseProviderSourceProvider.get());
    }
}
