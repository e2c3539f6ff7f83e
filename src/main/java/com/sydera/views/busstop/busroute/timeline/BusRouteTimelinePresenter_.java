/*
 * Subclass that supplies the presenter's dependencies. The private constructor keeps the context
 * and at once fills liveBusManager and locationManager from LiveBusManager_ and SCLocationManager_
 * getInstance. getInstance builds a new presenter on every call.
 */
package com.sydera.views.busstop.busroute.timeline;

import android.content.Context;

import com.sydera.logic.LiveBusManager_;
import com.sydera.logic.location.SCLocationManager_;

public final class BusRouteTimelinePresenter_ extends BusRouteTimelinePresenter {

  private Context context;

  private BusRouteTimelinePresenter_(Context context) {
    this.context = context;
    injectDependencies();
  }

  public static BusRouteTimelinePresenter_ getInstance(Context context) {
    return new BusRouteTimelinePresenter_(context);
  }

  private void injectDependencies() {
    liveBusManager = LiveBusManager_.getInstance(context);
    locationManager = SCLocationManager_.getInstance(context);
  }
}
