/*
 * Builds a GeofenceController from a Context provider: get() fetches the Context, casts it and
 * delegates to the static create(), which constructs a new controller on every call.
 */
package com.brivivel.sydera.logic.alerts;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GeofenceController_Factory implements Factory {
  private Provider contextProvider;

  public GeofenceController_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeofenceController get() {
    return GeofenceController_Factory.create((Context) contextProvider.get());
  }

  public static GeofenceController create(Context context) {
    return new GeofenceController(context);
  }
}
