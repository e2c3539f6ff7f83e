/*
 * Builds a strip of trip-segment icons and labels inside a LinearLayout. showItinerary hands the
 * itinerary's segment descriptions to addTripSegmentViews. For every segment after the first that
 * shows something, that method appends a divider image, then either a foot icon for walking or an
 * inflated bus or tram label for vehicles. Consecutive segments flagged as the same vehicle are
 * folded into one label, and the loop index is moved past them. A segment that adds nothing has
 * its divider removed again, and the panel is never cleared here, so repeated calls append more
 * views.
 */
package com.brivivel.sydera.views.planner.details

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.brivivel.sydera.R
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryLeg
import com.brivivel.sydera.views.common.component.SCTextView

@ApplicationScope
class JourneyDetailsHelper(
    @ApplicationScope var context: Context,
) {
    fun showItinerary(
        context: Context,
        itinerary: Itinerary,
        panel: LinearLayout,
    ) {
        addTripSegmentViews(
            context,
            itinerary.tripDescription,
            panel,
        )
    }

    fun addTripSegmentViews(
        context: Context,
        tripSegmentDescriptions: List<Itinerary.TripSegmentDescription>,
        panel: LinearLayout,
    ) {
        // Centring vertically lines up the icons and the text labels, which can differ in height.
        panel.gravity = Gravity.CENTER_VERTICAL

        // Stays true until some segment actually adds a view, and decides whether the next segment
        // is preceded by a divider.
        var isFirst = true

        // A manual index is used because the same-vehicle merge below advances i inside the loop
        // body.
        var i = 0
        while (i < tripSegmentDescriptions.size) {
            val tripSegmentDescription = tripSegmentDescriptions[i]

            // These snapshots let the check after the when tell whether this segment added
            // anything beyond its divider, and undo it if not.
            val childCountBefore = panel.childCount
            val wasFirst = isFirst
            if (isFirst) {
                isFirst = false
            } else {
                val arrowImage = ImageView(context)
                arrowImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_itinerary_item_divider_journey_details))

                panel.addView(
                    arrowImage,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ),
                )
            }

            // Only vehicle labels get these side margins; dividers and walk icons are added with
            // plain wrap-content params.
            val scViewLayoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            scViewLayoutParams.leftMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_2)
            scViewLayoutParams.rightMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_2)

            // A null mode, or a non-walk mode that is not a vehicle, adds no view, yet the arrow
            // for that segment has already been added; it is removed again after this when.
            when (tripSegmentDescription.transportMode) {
                ItineraryLeg.TransportMode.Walk -> {
                    val walkImage = ImageView(context)
                    walkImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_foot_icon))

                    panel.addView(
                        walkImage,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        ),
                    )
                }

                else -> if (tripSegmentDescription.transportMode?.isVehicle == true) {
                    var textView: SCTextView? = null

                    if (tripSegmentDescription.transportMode == ItineraryLeg.TransportMode.Bus ||
                        tripSegmentDescription.transportMode == ItineraryLeg.TransportMode.Coach
                    ) {
                        // Inflating with a null root drops the layout's own root params, so
                        // scViewLayoutParams is supplied when adding; the cast needs the layout's
                        // root to be an SCTextView.
                        textView = LayoutInflater.from(context).inflate(R.layout.item_bus_type, null) as SCTextView
                    } else if (tripSegmentDescription.transportMode == ItineraryLeg.TransportMode.Tram) {
                        textView = LayoutInflater.from(context).inflate(R.layout.item_tram_type, null) as SCTextView
                    }

                    // If this resource is null, or the mode is a vehicle other than bus, coach or
                    // tram, no label is added for the segment.
                    @StringRes val textResIdForTransportMode = tripSegmentDescription.transportMode?.transportModeTextForNumberResId

                    if (textView != null && textResIdForTransportMode != null) {
                        var displayedTest =
                            String.format(
                                context.getString(textResIdForTransportMode),
                                tripSegmentDescription.serviceNumber,
                            )

                        // Example: Bus 10, then Bus 10 and Bus 12 both marked
                        // sameVehicleAsPrevious, then Walk. The second 10 adds nothing, 12 adds
                        // "/" plus its label, i ends at 2, and the outer i++ moves on to the walk.
                        var nextIdx = i + 1

                        // Following segments on the same vehicle share this label and are skipped
                        while (nextIdx < tripSegmentDescriptions.size && tripSegmentDescriptions[nextIdx].sameVehicleAsPrevious == true) {
                            val nextTripSegment = tripSegmentDescriptions[nextIdx]

                            // Only the immediately previous number is compared, so 10, 12, 10
                            // gives three parts, while a null number adds nothing.
                            if (tripSegmentDescriptions[nextIdx].serviceNumber != null && tripSegmentDescriptions[nextIdx].serviceNumber != tripSegmentDescriptions[nextIdx - 1].serviceNumber) {
                                displayedTest +=
                                    "/" +
                                    String.format(
                                        context.getString(textResIdForTransportMode),
                                        nextTripSegment.serviceNumber,
                                    )
                            }

                            // i points at the last merged segment so that the outer i++ resumes
                            // just after the group.
                            i = nextIdx
                            nextIdx++
                        }

                        textView.text = displayedTest

                        panel.addView(textView, scViewLayoutParams)
                    }
                }
            }
            // Nothing was added if the count grew only by this segment's divider. Example: 3 views
            // before, divider makes 4, no label, so index 3 is removed. For a first segment that
            // adds nothing, isFirst stays true and the next shown segment gets no divider.
            if (panel.childCount == childCountBefore + (if (wasFirst) 0 else 1)) {
                if (!wasFirst) panel.removeViewAt(childCountBefore)
                isFirst = wasFirst
            }
            i++
        }
    }
}
