package com.brivivel.sydera.logic.alerts;

import android.content.Context;

import inject.DaggerProvider;
import inject.Factory;

/**
 * Supplies AlertManager instances from a context provider and a GeofenceController provider.
 */
public final class AlertManager_Factory implements Factory {
  private DaggerProvider contextProvider;

  private DaggerProvider controllerProvider;

  @Override
  public AlertManager get() {
    // Each call builds a new AlertManager. Nothing is cached here.
    return AlertManager_Factory.create((Context) contextProvider.get(), (GeofenceController) controllerProvider.get());
  }

  public static AlertManager create(Context context, GeofenceController controller) {
    return new AlertManager(context, controller);
  }
}
