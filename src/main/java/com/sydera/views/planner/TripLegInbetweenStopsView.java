/*
 * Row showing one intermediate stop of a trip leg: its name, and its time as HH:mm after
 * DateUtils.addServiceOffset. The time and name fields must be bound before setData is called.
 */
package com.sydera.views.planner;

import android.content.Context;
import android.widget.LinearLayout;

import com.sydera.model.itinerary.ItineraryLeg;
import com.sydera.utils.DateUtils;
import com.sydera.views.common.component.SCTextView;

public class TripLegInbetweenStopsView extends LinearLayout {
    SCTextView time;
    SCTextView name;

    public TripLegInbetweenStopsView(Context context) {
        super(context);
    }

    public void setData(ItineraryLeg.ItineraryLegEmbarkationPoint legEmbarkationPoint) {
        time.setText(DateUtils.formatDate("HH:mm", DateUtils.addServiceOffset(legEmbarkationPoint.getTime())));
        name.setText(legEmbarkationPoint.getName());
        name.invalidate();
    }
}
