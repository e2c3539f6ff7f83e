/*
 * Provides GetNearbyServicesInRadius instances, each built around a VehiclesApiService fetched
 * from the stored provider.
 */
package com.brivivel.sydera.logic.usecase.explore;

import com.brivivel.sydera.service.VehiclesApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetNearbyServicesInRadius_Factory implements Factory<GetNearbyServicesInRadius> {
    private Provider<VehiclesApiService> serviceProvider;

    public GetNearbyServicesInRadius_Factory(Provider<VehiclesApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static GetNearbyServicesInRadius newInstance(VehiclesApiService vehiclesApiService) {
        return new GetNearbyServicesInRadius(vehiclesApiService);
    }

    @Override
    public GetNearbyServicesInRadius get() {
        // Returns a new use case on every call; whether the service is shared depends on the
        // provider.
        return newInstance(this.serviceProvider.get());
    }
}
