/*
 * Builds AlertManager objects from a Context provider and a GeofenceController provider. Each
 * get() reads both providers once, casts their results and hands them to the static create(),
 * which callers can also use directly when they already hold both objects.
 */
package com.brivivel.sydera.logic.alerts;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AlertManager_Factory implements Factory {
  private Provider contextProvider;

  private Provider controllerProvider;

  public AlertManager_Factory(Provider contextProvider, Provider controllerProvider) {
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public AlertManager get() {
    return AlertManager_Factory.create((Context) contextProvider.get(), (GeofenceController) controllerProvider.get());
  }

  public static AlertManager create(Context context, GeofenceController controller) {
    return new AlertManager(context, controller);
  }
}
