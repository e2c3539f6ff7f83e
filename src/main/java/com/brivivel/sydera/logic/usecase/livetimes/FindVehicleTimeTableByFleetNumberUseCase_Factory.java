/*
 * Builds FindVehicleTimeTableByFleetNumberUseCase objects by pairing a VehiclesApiService with a
 * FindServiceTimetableUseCase, so one use case is built on top of another.
 */
package com.brivivel.sydera.logic.usecase.livetimes;

import com.brivivel.sydera.service.VehiclesApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FindVehicleTimeTableByFleetNumberUseCase_Factory implements Factory<FindVehicleTimeTableByFleetNumberUseCase> {
    /**
     * Resolving this provider may itself construct a FindServiceTimetableUseCase along with its
     * own dependencies, so a single get() here can set off a chain of constructions.
     */
    private Provider<FindServiceTimetableUseCase> findServiceTimetableUseCaseProvider;
    private Provider<VehiclesApiService> serviceProvider;

    public FindVehicleTimeTableByFleetNumberUseCase_Factory(Provider<VehiclesApiService> serviceProvider, Provider<FindServiceTimetableUseCase> findServiceTimetableUseCaseProvider) {
        this.serviceProvider = serviceProvider;
        this.findServiceTimetableUseCaseProvider = findServiceTimetableUseCaseProvider;
    }

    public static FindVehicleTimeTableByFleetNumberUseCase newInstance(VehiclesApiService vehiclesApiService, FindServiceTimetableUseCase findServiceTimetableUseCase) {
        return new FindVehicleTimeTableByFleetNumberUseCase(vehiclesApiService, findServiceTimetableUseCase);
    }

    @Override
    public FindVehicleTimeTableByFleetNumberUseCase get() {
        // The service is obtained before the nested use case because Java evaluates arguments left
        // to right.
        return newInstance(this.serviceProvider.get(), this.findServiceTimetableUseCaseProvider.get());
    }
}
