/*
 * Builds journey summary views from an Itinerary: a change-count label, and a row of walk, bus and
 * tram elements separated by chevrons, where consecutive legs on the same vehicle merge into one
 * label. The inflater and context fields must be set before either method is called;
 * JourneyDetailsHelper_ sets them.
 */
package com.sydera.views.planner;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.model.itinerary.Itinerary;
import com.sydera.model.itinerary.ItineraryLeg;

import java.util.List;

public class JourneyDetailsHelper {

    LayoutInflater inflater;

    Context context;

    public CharSequence getChangesText(Itinerary itinerary) {

        int changes = itinerary.getNumberOfChanges();
        // Zero uses a dedicated string. Any other count picks the plural form by quantity and
        // formats the count in; for example, 3 selects the changes plural for quantity 3, with 3
        // as its argument.
        if(changes == 0)
            return context.getResources().getText(R.string.zero_changes);
        else
            return context.getResources().getQuantityString(R.plurals.changes, changes, changes);
    }

    public void addTripPath(final Itinerary itinerary, LinearLayout layout) {

        layout.setGravity(Gravity.CENTER_VERTICAL);
        List<Itinerary.TripSegmentDescription> trips = itinerary.getTripDescription();
        // A chevron is added before every outer iteration except the first, including iterations
        // that end up adding no element.
        boolean first = true;
        for (int i = 0; i < trips.size(); ++i) {
            Itinerary.TripSegmentDescription trip = trips.get(i);
            if (!first) {
                // Add arrows.
                ImageView image = new ImageView(context);
                image.setImageDrawable(context.getResources().getDrawable(R.drawable.chevron_right_gray));
                layout.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                first = false;
            }

            // Each element gets fresh params with the same left and right margin; inflating with a
            // null root means these params are the only ones applied.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.planner_breakdown_margin);
            lp.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.planner_breakdown_margin);

            ItineraryLeg.TransportMode trip_mode = trip.getTransportMode();
            if(trip_mode == ItineraryLeg.TransportMode.Walk) {
                layout.addView(inflater.inflate(R.layout.view_itinerary_path_element_walk, null), lp);
            } else if(trip_mode.isVehicle()) {
                // Create service number view.
                TextView serviceView = null;
                // Only Bus and Tram have layouts here. Any other vehicle mode leaves serviceView
                // null, so no element is added for it.
                switch (trip_mode) {
                    case Bus:
                        serviceView = (TextView)inflater.inflate(R.layout.view_itinerary_path_element_bus, null);
                        break;
                    case Tram:
                        serviceView = (TextView)inflater.inflate(R.layout.view_itinerary_path_element_tram, null);
                        break;
                }

                Integer vehicleString = trip_mode.getTransportModeTextForNumberResId();

                if (serviceView != null && vehicleString != null) {
                    String serviceString = String.format(context.getString(vehicleString), trip.getServiceNumber());
                    int j;
                    // Following segments marked isSameVehicleAsPrevious are folded into this
                    // label, and i advances to the last one folded so the outer ++i skips them.
                    // Example: bus 10, then same-vehicle segments 10 and 12. At j=1, 10 matches
                    // and nothing is appended; at j=2, 12 differs and is appended after '/'. i
                    // ends at 2, so the outer loop resumes at 3.
                    for (j = i + 1; j < trips.size() && trips.get(j).isSameVehicleAsPrevious(); ++j) {
                        Itinerary.TripSegmentDescription nextTripLeg = trips.get(j);
                        // append the number only when it differs from the previous leg's
                        if (trips.get(j).getServiceNumber() != null && (!trips.get(j).getServiceNumber().equals(trips.get(j - 1).getServiceNumber()))) {
                            serviceString += "/" + String.format(context.getString(vehicleString), nextTripLeg.getServiceNumber());
                        }
                        i = j;
                    }
                    ((TextView) serviceView).setText(serviceString);
                    layout.addView(serviceView, lp);
                }
            }
        }
    }
}
