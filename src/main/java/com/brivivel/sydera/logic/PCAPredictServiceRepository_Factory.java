/*
 * Dagger factory that builds a PCAPredictServiceRepository around a PCAPredictService. get() pulls
 * the service from the stored provider on every call and passes it to newInstance, so each call
 * constructs a new repository.
 */
package com.brivivel.sydera.logic;

import com.brivivel.sydera.service.PCAPredictService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PCAPredictServiceRepository_Factory implements Factory<PCAPredictServiceRepository> {
    private final Provider<PCAPredictService> serviceProvider;

    public PCAPredictServiceRepository_Factory(Provider<PCAPredictService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public PCAPredictServiceRepository get() {
        return newInstance(serviceProvider.get());
    }

    public static PCAPredictServiceRepository newInstance(PCAPredictService service) {
        return new PCAPredictServiceRepository(service);
    }
}
