/*
 * Assigns a GeofenceService's four dependencies by writing straight into its fields, with one
 * static method per field, so each can be set on an instance that already exists. The methods
 * share no state and need no call order. Each one overwrites whatever its field held, and none
 * checks for null.
 */
package com.brivivel.sydera.intentservices;

import com.brivivel.sydera.logic.alerts.AlertManager;
import com.brivivel.sydera.logic.alerts.GeofenceController;
import com.brivivel.sydera.logic.location.LocationLiveData;
import com.brivivel.sydera.views.notification.NotificationHelper;

import dagger.MembersInjector;

public final class GeofenceService_MembersInjector {
  public static void injectLocationManager(GeofenceService instance,
      LocationLiveData locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectGeofenceController(GeofenceService instance,
      GeofenceController geofenceController) {
    instance.geofenceController = geofenceController;
  }

  public static void injectAlertManager(GeofenceService instance, AlertManager alertManager) {
    instance.alertManager = alertManager;
  }

  public static void injectNotificationHelper(GeofenceService instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }
}
