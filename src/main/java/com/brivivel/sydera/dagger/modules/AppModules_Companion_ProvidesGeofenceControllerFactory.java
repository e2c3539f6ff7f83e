/*
 * Provides a GeofenceController to Dagger, built by AppModules.Companion from the application
 * object that the single provider returns.
 */
package com.brivivel.sydera.dagger.modules;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.alerts.GeofenceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModules_Companion_ProvidesGeofenceControllerFactory implements Factory<GeofenceController> {
  /**
   * This is the only dependency, and it is resolved on every get() call rather than once.
   */
  private final Provider<SCApplication> contextProvider;

  private AppModules_Companion_ProvidesGeofenceControllerFactory(
      Provider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Stores the provider unresolved, so creating the factory does not touch the application.
   */
  public static AppModules_Companion_ProvidesGeofenceControllerFactory create(
      Provider<SCApplication> contextProvider) {
    return new AppModules_Companion_ProvidesGeofenceControllerFactory(contextProvider);
  }

  /**
   * The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static GeofenceController providesGeofenceController(SCApplication context) {
    return Preconditions.checkNotNullFromProvides(
        AppModules.Companion.providesGeofenceController(context));
  }

  @Override
  public GeofenceController get() {
    // No controller is kept here; each call goes through the module method and its null check
    // again.
    return providesGeofenceController(contextProvider.get());
  }
}
