/*
 * Dagger factory for UpdateLocationUseCase that builds a new use case from the stored
 * MyLocationManager provider on each get call.
 */
package com.brivivel.sydera.logic.usecase.submenu;

import com.brivivel.sydera.logic.location.MyLocationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateLocationUseCase_Factory implements Factory {
    private Provider managerProvider;

    public static UpdateLocationUseCase_Factory create(Provider managerProvider) {
        // get requires managerProvider to be non-null, which create guarantees by setting it
        // before returning the factory.
        UpdateLocationUseCase_Factory factory = new UpdateLocationUseCase_Factory();
        factory.managerProvider = managerProvider;
        return factory;
    }

    @Override
    public UpdateLocationUseCase get() {
        return newInstance((MyLocationManager) managerProvider.get());
    }

    public static UpdateLocationUseCase newInstance(
            MyLocationManager manager) {
        return new UpdateLocationUseCase(manager);
    }
}
