package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.alerts.AlertManager;
import com.brivivel.sydera.logic.alerts.GeofenceController;

import fk.e_2;
import fk.i_2;
import fk.j_2;

/**
 * Stores the two providers and resolves them only inside get().
 */
public final class AppModules_Companion_ProvidesAlertManagerFactory implements e_2<AlertManager> {
  private final j_2<SCApplication> contextProvider;

  private final j_2<GeofenceController> geofenceControllerProvider;

  private AppModules_Companion_ProvidesAlertManagerFactory(
      j_2<SCApplication> contextProvider,
      j_2<GeofenceController> geofenceControllerProvider) {
    this.contextProvider = contextProvider;
    this.geofenceControllerProvider = geofenceControllerProvider;
  }

  @Override
  public AlertManager get() {
    // The context is fetched before the geofence controller, following Java's left-to-right
    // argument evaluation.
    return providesAlertManager(contextProvider.get(), geofenceControllerProvider.get());
  }

  public static AppModules_Companion_ProvidesAlertManagerFactory create(
      j_2<SCApplication> contextProvider,
      j_2<GeofenceController> geofenceControllerProvider) {
    return new AppModules_Companion_ProvidesAlertManagerFactory(contextProvider, geofenceControllerProvider);
  }

  public static AlertManager providesAlertManager(SCApplication context,
      GeofenceController geofenceController) {
    return i_2.d(AppModules.Companion.providesAlertManager(context, geofenceController));
  }
}
