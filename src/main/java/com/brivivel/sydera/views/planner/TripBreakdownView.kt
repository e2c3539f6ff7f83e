/*
 * Lays out a horizontal, vertically centred row for the first segment of a trip. The row holds an
 * icon chosen from the segment's transport mode, then a text badge with its service number.
 * setData only appends views and never removes any. Each call with a non-empty list therefore adds
 * another icon and badge after those already shown.
 */
package com.brivivel.sydera.views.planner

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

import com.brivivel.sydera.R
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryLeg

class TripBreakdownView(context: Context) : LinearLayout(context) {

    /**
     * Walking legs get the walking icon, and Bus and Coach share the bus icon. Every other mode
     * falls through to the trophy drawable, as does a null mode, because both null checks are
     * false.
     */
    @DrawableRes
    private fun getDrawableByTransportMode(transportMode: ItineraryLeg.TransportMode?): Int {
        return when {
            transportMode?.isWalk == true -> {
                R.drawable.ic_sc_walking_red_12dp
            }
            transportMode in listOf(ItineraryLeg.TransportMode.Bus, ItineraryLeg.TransportMode.Coach) -> {
                R.drawable.ic_sc_bus_red_12dp
            }
            else -> {
                R.drawable.ic_trophy_red_12dp
            }
        }
    }

    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setData(
        tripSegmentDescriptions: List<Itinerary.TripSegmentDescription>
    ) {
        // An empty list adds nothing, and any segments after the first are ignored.
        tripSegmentDescriptions.firstOrNull()?.let { segDescription ->

            val iconResId: Int = getDrawableByTransportMode(segDescription.transportMode)

            val iconView = ImageView(context).apply {
                setImageResource(iconResId)
            }
            addView(iconView)

            val txtView = TextView(context).apply {
                text = segDescription.serviceNumber
                // The badge is resolved against the context theme so theme-dependent values inside
                // the drawable apply.
                background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.trip_breakdown_service_number_badge,
                    context.theme
                )
            }
            addView(txtView)
        }



    }
}
