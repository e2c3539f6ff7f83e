/*
 * Abstract base for leg rows that holds shared formatting for duration, step count, departure and
 * arrival text, and transport icons. Subclasses implement setTripLeg to bind a leg and report
 * selection, detail, facility and deselection events through the nested listener. TripLegListView
 * implements that listener.
 */
package com.brivivel.sydera.views.planner.slidingpanel

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivivel.sydera.R
import com.brivivel.sydera.views.core.model.journey.JourneyLeg
import com.brivivel.sydera.views.core.model.journey.TransportMode
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

abstract class TripLegView(context: Context) : ConstraintLayout(context) {

    abstract fun setTripLeg(journeyLeg: JourneyLeg, listener: TripLegListListener?)

    /**
     * When the place is the current location, the station name is fed into the
     * current_location_prefix string; otherwise it is returned unchanged.
     */
    private fun withCurrentLocationSuffix(station: String, isCurrentLocation: Boolean): String {
        if (isCurrentLocation) {
            return resources.getString(R.string.current_location_prefix, station)
        }
        return station
    }

    protected fun formatDuration(journeyLeg: JourneyLeg): String {
        val duration =
            journeyLeg.arrivesTime.time - journeyLeg.departsTime.time
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration)

        // Minutes are truncated, so 119 seconds gives 1 and uses the singular "1 minute", as do
        // zero and negative spans. 150 seconds gives 2 and uses the plural form.
        return if (minutes > 1) {
            resources.getString(R.string.minutes, minutes.toInt())
        } else {
            resources.getString(R.string.minute, 1)
        }
    }

    protected fun formatStepsCount(journeyLeg: JourneyLeg): String {
        // The locale is fixed to the UK, so the grouping reads like 12,345 whatever the device
        // locale is.
        return NumberFormat
            .getInstance(Locale.UK)
            .format(journeyLeg.stepsCount)
    }

    protected fun getArrivalText(journeyLeg: JourneyLeg): String {
        return resources.getString(
            R.string.leg_arrives_at,
            withCurrentLocationSuffix(journeyLeg.arrivesStation, journeyLeg.toIsCurrentLocation)
        )
    }

    protected fun getDepartureText(journeyLeg: JourneyLeg): String {
        return resources.getString(
            R.string.leg_depart_from,
            withCurrentLocationSuffix(journeyLeg.departStation, journeyLeg.isFromCurrentLocation)
        )
    }

    /**
     * There is no else branch, so each TransportMode value needs its own case here.
     */
    protected fun getTransportIconRes(transportMode: TransportMode) = when (transportMode) {
        TransportMode.BUS,
        TransportMode.COACH -> R.drawable.ic_bus

        TransportMode.TRAM -> R.drawable.ic_tram
        TransportMode.WALK -> R.drawable.ic_small_walking
    }

    interface TripLegListListener {
        fun onLegSelected(journeyLeg: JourneyLeg)

        fun onLegDetailsRequested(journeyLeg: JourneyLeg)

        fun onShowFacilities(journeyLeg: JourneyLeg, offset: Int, position: Int)

        fun onLegDeselected(journeyLeg: JourneyLeg)
    }
}
