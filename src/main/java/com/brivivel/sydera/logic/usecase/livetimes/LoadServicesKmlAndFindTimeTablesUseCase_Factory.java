/*
 * Creates LoadServicesKmlAndFindTimeTablesUseCase objects from a VehiclesApiService, a
 * FindServiceTimetableUseCase and a KmlRepository, so this use case is built on another use case
 * plus a repository. All three are resolved on each get() call.
 */
package com.brivivel.sydera.logic.usecase.livetimes;

import com.brivivel.sydera.logic.KmlRepository;
import com.brivivel.sydera.service.VehiclesApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadServicesKmlAndFindTimeTablesUseCase_Factory implements Factory<LoadServicesKmlAndFindTimeTablesUseCase> {
    /**
     * Like the fleet number factory, this depends on another use case, so resolving it can build a
     * FindServiceTimetableUseCase and its dependencies too.
     */
    private Provider<FindServiceTimetableUseCase> findServiceTimetableUseCaseProvider;
    private Provider<KmlRepository> repositoryProvider;
    private Provider<VehiclesApiService> serviceProvider;

    public LoadServicesKmlAndFindTimeTablesUseCase_Factory(Provider<VehiclesApiService> serviceProvider, Provider<FindServiceTimetableUseCase> findServiceTimetableUseCaseProvider, Provider<KmlRepository> repositoryProvider) {
        this.serviceProvider = serviceProvider;
        this.findServiceTimetableUseCaseProvider = findServiceTimetableUseCaseProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * The order is service, nested use case, then repository; keep it aligned with both the use
     * case constructor and this factory's constructor.
     */
    public static LoadServicesKmlAndFindTimeTablesUseCase newInstance(VehiclesApiService vehiclesApiService, FindServiceTimetableUseCase findServiceTimetableUseCase, KmlRepository kmlRepository) {
        return new LoadServicesKmlAndFindTimeTablesUseCase(vehiclesApiService, findServiceTimetableUseCase, kmlRepository);
    }

    @Override
    public LoadServicesKmlAndFindTimeTablesUseCase get() {
        // Each call resolves all three providers left to right and returns a new instance.
        return newInstance(this.serviceProvider.get(), this.findServiceTimetableUseCaseProvider.get(), this.repositoryProvider.get());
    }
}
