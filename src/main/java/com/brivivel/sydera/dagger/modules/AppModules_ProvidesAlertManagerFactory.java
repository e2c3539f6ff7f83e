/*
 * Supplies an AlertManager built by AppModules.providesAlertManager from the SCApplication and a
 * GeofenceController. Both come from providers that are read only when get runs. The static method
 * builds the manager directly from values that are already at hand.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.alerts.AlertManager;
import com.brivivel.sydera.logic.alerts.GeofenceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesAlertManagerFactory implements Factory<AlertManager> {
    private final Provider<SCApplication> contextProvider;
    private final Provider<GeofenceController> geofenceControllerProvider;

    public AppModules_ProvidesAlertManagerFactory(Provider<SCApplication> contextProvider, Provider<GeofenceController> geofenceControllerProvider) {
        this.contextProvider = contextProvider;
        this.geofenceControllerProvider = geofenceControllerProvider;
    }

    @Override
    public AlertManager get() {
        // The context and the geofence controller are fetched again on each call, and no
        // AlertManager is kept by this class.
        return providesAlertManager(contextProvider.get(), geofenceControllerProvider.get());
    }

    public static AppModules_ProvidesAlertManagerFactory create(Provider<SCApplication> contextProvider, Provider<GeofenceController> geofenceControllerProvider) {
        return new AppModules_ProvidesAlertManagerFactory(contextProvider, geofenceControllerProvider);
    }

    public static AlertManager providesAlertManager(SCApplication context, GeofenceController geofenceController) {
        // checkNotNullFromProvides throws NullPointerException on a null module result; otherwise
        // the value is returned as an AlertManager.
        return (AlertManager) Preconditions.checkNotNullFromProvides(AppModules.providesAlertManager(context, geofenceController));
    }
}
