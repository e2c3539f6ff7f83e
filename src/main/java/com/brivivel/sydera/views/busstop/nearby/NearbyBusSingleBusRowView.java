/*
 * Shows one bus departure as a row with a mode icon, a destination line, a time text and a live
 * indicator. onFinishInflate inflates the row layout into this view and caches its children, and
 * setData then fills them from a BusWithEventsUIModel, so setData must come after onFinishInflate.
 */
package com.brivivel.sydera.views.busstop.nearby;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivivel.sydera.R;
import com.brivivel.sydera.model.itinerary.ItineraryLeg;
import com.brivivel.sydera.views.base.LiveIconsAnimateView;
import com.brivivel.sydera.views.busstop.detail.BusWithEventsUIModel;
import com.brivivel.sydera.views.busstop.detail.EventUIModel;
import com.brivivel.sydera.views.common.component.MultiStyleTextField;
import com.brivivel.sydera.views.common.component.SCTextView;

public class NearbyBusSingleBusRowView extends RelativeLayout {

  SCTextView busRouteForLineId;
  MultiStyleTextField digitalTimeForBusRoute;
  ImageView mode;
  LiveIconsAnimateView liveTimeIcon;

  /**
   * Keeps the row layout from being inflated twice if onFinishInflate runs again.
   */
  private boolean inflated = false;

  public NearbyBusSingleBusRowView(Context context) {
    super(context);
  }

  @Override
  public void onFinishInflate() {
    if(!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.view_nearby_bus_single_bus_row, this);
    
      busRouteForLineId = (SCTextView) findViewById(R.id.multiStyleTextField);
      digitalTimeForBusRoute = (MultiStyleTextField) findViewById(R.id.digitalTimeForBusRoute);
      mode = (ImageView) findViewById(R.id.mode);
      liveTimeIcon = (LiveIconsAnimateView) findViewById(R.id.liveTimeIcon);
    }
  
    super.onFinishInflate();
  }

  public void setData(BusWithEventsUIModel busWithEvents){
    // Only the first event is shown; an empty event list throws here.
    EventUIModel event = busWithEvents.getEvents().get(0);
  
    // This local shadows the ImageView field, which is why the icon is set through this.mode.
    ItineraryLeg.TransportMode mode = busWithEvents.getMode();

    if(mode.getTransportModeIconResId() != null) {
      this.mode.setImageResource(mode.getTransportModeIconResId());
    }
  
    if(mode.getTransportModeDestinationTextResId() != null) {
      busRouteForLineId.setText(getResources().getString(mode.getTransportModeDestinationTextResId(), busWithEvents.getBusName(), busWithEvents.getTowards())
      );
    }

    // Style index: a cancelled live time uses 2, a live time 1 and a scheduled time 0, so
    // cancellation only changes the style when the time is live; the live icon is visible only in
    // the live case.
    if(event.isLiveTime()) {
      digitalTimeForBusRoute.setText(event.getTimeForPresentation());
      digitalTimeForBusRoute.selectStyle(event.isCancelled() ? 2 : 1);
      liveTimeIcon.setVisibility(View.VISIBLE);
    }
    else {
      digitalTimeForBusRoute.setText(event.getTimeForPresentation());
      digitalTimeForBusRoute.selectStyle(0);
      liveTimeIcon.setVisibility(View.GONE);
    }
  }
}
