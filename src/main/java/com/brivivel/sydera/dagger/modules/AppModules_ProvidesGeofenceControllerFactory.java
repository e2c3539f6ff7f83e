/*
 * Supplies a GeofenceController by resolving the application on every get call and handing it to
 * AppModules.providesGeofenceController.
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.alerts.GeofenceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvidesGeofenceControllerFactory implements Factory<GeofenceController> {
  private final Provider<SCApplication> contextProvider;

  public AppModules_ProvidesGeofenceControllerFactory(Provider<SCApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeofenceController get() {
    // Repeated get calls repeat the lookup and the module call, because the factory stores only
    // the provider.
    return providesGeofenceController(contextProvider.get());
  }

  public static AppModules_ProvidesGeofenceControllerFactory create(
      Provider<SCApplication> contextProvider) {
    return new AppModules_ProvidesGeofenceControllerFactory(contextProvider);
  }

  public static GeofenceController providesGeofenceController(SCApplication context) {
    // The controller is returned unchanged unless the module returned null, which raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModules.providesGeofenceController(context));
  }
}
