/*
 * Fills one bus row with the first upcoming event of a bus: a mode icon, a name-and-destination
 * line and a time, whose text style depends on whether the time is live or cancelled. The four
 * view fields and timeProvider start empty and are assigned by NearbyBusSingleBusRowView_ during
 * construction and inflation, so setData may only run on an instance from
 * NearbyBusSingleBusRowView_.create.
 */
package com.sydera.views.busstop.nearby;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydera.model.itinerary.ItineraryLeg;
import com.sydera.views.base.LiveIcnsAnimateView;
import com.sydera.views.busstop.detail.BusWithEventsUIModel;
import com.sydera.views.busstop.detail.EventUIModel;
import com.sydera.views.common.component.MultiStyleTextField;
import com.sydera.views.picker.daytimepicker.TimeProvider;

public class NearbyBusSingleBusRowView extends RelativeLayout {

    TextView nameAndDestinationText;
    MultiStyleTextField timeText;
    ImageView iconView;
    LiveIcnsAnimateView liveIconAnimationView;

    TimeProvider timeProvider;

    public NearbyBusSingleBusRowView(Context context) {
        super(context);
    }

    public void setData(BusWithEventsUIModel bus) {
        // Only the first event is shown, so the bus must have at least one event or get(0) throws.
        EventUIModel event = bus.getEvents().get(0);

        ItineraryLeg.TransportMode mode = bus.getMode();

        // A null resource id leaves whatever image the view already had.
        if (mode.getTransportModeIconResId() != null)
            iconView.setImageResource(mode.getTransportModeIconResId());

        if (mode.getTransportModeDestinationTextResId() != null) {
            // The destination format string gets two arguments, bus name then destination.
            nameAndDestinationText.setText(getResources().getString(mode.getTransportModeDestinationTextResId(),
                    bus.getBusName(), bus.getTowards()));
        }

        if (event.isLiveTime()) {
            timeText.setText(event.formatDisplayTime(getContext(), timeProvider.getTimeMillis()));
            // Child index 1 styles a live time and 2 a cancelled live time, while scheduled times
            // use index 0 below.
            timeText.selectChild(event.isCancelled() ? 2 : 1);
            // The live animation shows only for live times and is removed from the layout
            // otherwise.
            liveIconAnimationView.setVisibility(View.VISIBLE);
        } else {
            timeText.setText(event.formatDisplayTime(getContext(), timeProvider.getTimeMillis()));
            timeText.selectChild(0);
            liveIconAnimationView.setVisibility(View.GONE);
        }
    }
}
