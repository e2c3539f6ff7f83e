package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.alerts.GeofenceController;

import fk.e_2;
import fk.i_2;
import fk.j_2;

/**
 * Factory for GeofenceController, which needs only the application instance.
 */
public final class AppModules_Companion_ProvidesGeofenceControllerFactory implements e_2<GeofenceController> {
  private final j_2<SCApplication> contextProvider;

  private AppModules_Companion_ProvidesGeofenceControllerFactory(
      j_2<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModules_Companion_ProvidesGeofenceControllerFactory create(
      j_2<SCApplication> contextProvider) {
    return new AppModules_Companion_ProvidesGeofenceControllerFactory(contextProvider);
  }

  /**
   * The module's result is passed through i_2.d before it is returned.
   */
  public static GeofenceController providesGeofenceController(SCApplication context) {
    return i_2.d(
        AppModules.Companion.providesGeofenceController(context));
  }

  /**
   * Resolves the application provider each time get() runs.
   */
  @Override
  public GeofenceController get() {
    return providesGeofenceController(contextProvider.get());
  }
}
