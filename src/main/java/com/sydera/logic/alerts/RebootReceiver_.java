/*
 * Subclass that fills in the receiver's collaborators from their singletons on every broadcast,
 * runs the geofence rebuild, and then logs when the action is boot completion.
 */
package com.sydera.logic.alerts;

import android.content.Context;
import android.content.Intent;

public final class RebootReceiver_ extends RebootReceiver {

  private void injectDependencies(Context context) {
    alertManager = AlertManager_.getInstance(context);
    geofenceController = GeofenceController_.getInstance(context);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // This must come before super.onReceive, which dereferences both fields.
    injectDependencies(context);
    super.onReceive(context, intent);
    if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
      logSystemReboot(intent);
      return;
    }
  }

}
