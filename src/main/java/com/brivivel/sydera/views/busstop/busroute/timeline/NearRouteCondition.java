package com.brivivel.sydera.views.busstop.busroute.timeline;

import android.content.Context;

import com.brivivel.sydera.R;
import com.brivivel.sydera.utils.framework.ObservableProperty;
import com.brivivel.sydera.views.alert.SetAlertAllowedCondition;

/**
 * Simple condition for checking if
 * you are near enough to the route to set an alert
 */

class NearRouteCondition implements SetAlertAllowedCondition {

  /**
   * Starts allowed; nothing here changes it.
   */
  private ObservableProperty<Boolean> allowedProperty = new ObservableProperty<>(true);

  @Override
  public ObservableProperty<Boolean> getEnabledProperty() {
    return allowedProperty;
  }

  @Override
  public String getDisabledMessage(Context context) {
    return context.getString(R.string.be_on_route_to_create_alert);
  }

  @Override
  public void openSettings(Context context) {
    // Can't resolve this...
  }
}
