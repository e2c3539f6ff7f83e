/*
 * Builds a compact row that summarises a trip. For each segment description it appends either a
 * walking icon or a route-number label to a given LinearLayout, with a separator image between
 * entries. Consecutive segments flagged as the same vehicle are folded into one label, joining
 * differing service numbers with a slash. The layout is only appended to, so any views it already
 * holds stay in front of the new ones.
 */
package com.brivivel.sydera.views.planner;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivivel.sydera.dagger.scopes.ApplicationScope;
import com.brivivel.sydera.model.itinerary.Itinerary;
import com.brivivel.sydera.model.itinerary.ItineraryLeg;
import com.brivivel.sydera.views.common.component.SCTextView;

import java.util.List;

@com.brivivel.sydera.dagger.scopes.ApplicationScope
public class JourneyDetailsHelper {

    Context context;

    public JourneyDetailsHelper(@ApplicationScope Context context) {
        this.context = context;
    }

    /**
     * Passes the itinerary's trip description list to addTripSegments, so the itinerary must be
     * non-null.
     */
    public void addJourneyDetails(Context context, Itinerary itinerary, LinearLayout journeyDetailsLinearLayout) {
        addTripSegments(context, itinerary.getTripDescription(), journeyDetailsLinearLayout);
    }

    /**
     * Walks the list with an index that the inner merge loop can advance, so merged segments are
     * not drawn a second time. A segment whose mode is neither Walk nor a vehicle adds no icon or
     * label of its own. An empty list adds no views, though the layout's gravity is still set.
     */
    public void addTripSegments(Context context, List<Itinerary.TripSegmentDescription> tripSegmentDescriptionList, LinearLayout journeyDetailsLinearLayout) {
        journeyDetailsLinearLayout.setGravity(Gravity.CENTER_VERTICAL);

        // Suppresses the separator before the leading entry; each later pass of the outer loop
        // adds one before its own view.
        boolean first = true;
        for (int i = 0; i < tripSegmentDescriptionList.size(); i++) {
            Itinerary.TripSegmentDescription tripSegmentDescription = tripSegmentDescriptionList.get(i);

            if (!first) {
                ImageView separator = new ImageView(context);
                separator.setImageDrawable(context.getResources().getDrawable(2131230986));
                ViewGroup.LayoutParams textViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                journeyDetailsLinearLayout.addView(separator, textViewParams);
            } else {
                first = false;
            }
            // Horizontal margins apply only to route-number labels; the walk icon and the
            // separators use plain wrap-content params.
            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewParams.leftMargin = context.getResources().getDimensionPixelSize(2131166046);
            textViewParams.rightMargin = context.getResources().getDimensionPixelSize(2131166046);

            ItineraryLeg.TransportMode transportMode = tripSegmentDescription.getTransportMode();
            if (transportMode == ItineraryLeg.TransportMode.Walk) {
                ImageView walkImageView = new ImageView(context);
                walkImageView.setImageDrawable(ContextCompat.getDrawable(context, 2131231234));
                ViewGroup.LayoutParams textViewParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                journeyDetailsLinearLayout.addView(walkImageView, textViewParams2);
            } else if (transportMode.isVehicle()) {
                // Bus and Tram inflate different label layouts. Any other vehicle mode leaves this
                // null, so that segment gets no label.
                TextView routeNumberTextView = null;
                if (transportMode == ItineraryLeg.TransportMode.Bus) {
                    routeNumberTextView = (SCTextView) LayoutInflater.from(context).inflate(2131558790, null);
                } else if (transportMode == ItineraryLeg.TransportMode.Tram) {
                    routeNumberTextView = (SCTextView) LayoutInflater.from(context).inflate(2131558791, null);
                }
                Integer transportModeTextResId = transportMode.getTransportModeTextForNumberResId();
                if (routeNumberTextView != null && transportModeTextResId != null) {
                    // Example: for segments Bus 10, then same-vehicle 10, then same-vehicle 12,
                    // then Walk, the label starts from the formatted 10. The second segment
                    // matches its predecessor and adds nothing. The third differs, so a slash and
                    // the formatted 12 are appended. The loop leaves i on the third segment, so
                    // the outer loop resumes at Walk.
                    String serviceDescription = String.format(context.getString(transportModeTextResId), tripSegmentDescription.getServiceNumber());
                    // Following segments on the same vehicle are merged into this label and skipped by the outer loop
                    int j = i + 1;
                    while (j < tripSegmentDescriptionList.size() && tripSegmentDescriptionList.get(j).isSameVehicleAsPrevious()) {
                        Itinerary.TripSegmentDescription nextSegment = tripSegmentDescriptionList.get(j);
                        // The number is compared with the segment just before it, not the first
                        // one, so a switch back to an earlier number is appended again; a null
                        // service number adds nothing.
                        if (nextSegment.getServiceNumber() != null && !nextSegment.getServiceNumber().equals(tripSegmentDescriptionList.get(j - 1).getServiceNumber())) {
                            serviceDescription += "/" + String.format(context.getString(transportModeTextResId), nextSegment.getServiceNumber());
                        }
                        // Advancing i here makes the outer loop's i++ land on the first segment
                        // that was not merged.
                        i = j;
                        j++;
                    }
                    routeNumberTextView.setText(serviceDescription);
                    journeyDetailsLinearLayout.addView(routeNumberTextView, textViewParams);
                }
            }
        }
    }
}
