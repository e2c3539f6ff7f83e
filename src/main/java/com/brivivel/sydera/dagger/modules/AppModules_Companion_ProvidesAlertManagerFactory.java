/*
 * Builds an AlertManager from the application and a GeofenceController. get() resolves both
 * providers and passes them to the static providesAlertManager. That method delegates to
 * AppModules.Companion and throws NullPointerException on a null result.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.alerts.AlertManager;
import com.brivivel.sydera.logic.alerts.GeofenceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesAlertManagerFactory implements Factory<AlertManager> {
  private final Provider<SCApplication> contextProvider;

  /**
   * This is held as a Provider rather than a resolved GeofenceController. Building this factory
   * therefore does not obtain the controller; that happens only when get() runs.
   */
  private final Provider<GeofenceController> geofenceControllerProvider;

  private AppModules_Companion_ProvidesAlertManagerFactory(
      Provider<SCApplication> contextProvider,
      Provider<GeofenceController> geofenceControllerProvider) {
    this.contextProvider = contextProvider;
    this.geofenceControllerProvider = geofenceControllerProvider;
  }

  @Override
  public AlertManager get() {
    // The application is resolved first, then the geofence controller; a failure in the first
    // stops the second from being requested.
    return providesAlertManager(contextProvider.get(), geofenceControllerProvider.get());
  }

  public static AppModules_Companion_ProvidesAlertManagerFactory create(
      Provider<SCApplication> contextProvider,
      Provider<GeofenceController> geofenceControllerProvider) {
    return new AppModules_Companion_ProvidesAlertManagerFactory(contextProvider, geofenceControllerProvider);
  }

  public static AlertManager providesAlertManager(SCApplication context,
      GeofenceController geofenceController) {
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.providesAlertManager(context, geofenceController));
  }
}
