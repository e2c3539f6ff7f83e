/*
 * Vertical list that adds a header and then one child view per journey leg, relaying leg events
 * from those children to a single outer listener. Each TripLegView gets this view as its listener,
 * and this view forwards the callbacks outward. Facility requests are turned into a position
 * measured from this view's parent. setData adds views and removes none, so each call appends
 * another header and another set of legs.
 */
package com.brivivel.sydera.views.planner.slidingpanel

import com.brivivel.sydera.model.itinerary.Facility
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.brivivel.sydera.R
import com.brivivel.sydera.views.core.model.journey.JourneyLeg
import com.brivivel.sydera.views.core.model.journey.TransportMode

class TripLegListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), TripLegView.TripLegListListener {

    /**
     * Null until setListener is called; events raised before then are dropped.
     */
    private var listener: TripLegListListener? = null

    init {
        orientation = VERTICAL
    }

    override fun onLegSelected(journeyLeg: JourneyLeg) {
        listener?.onLegSelected(journeyLeg)
    }

    override fun onLegDetailsRequested(journeyLeg: JourneyLeg) {
        listener?.onLegDetailsRequested(journeyLeg)
    }

    override fun onShowFacilities(journeyLeg: JourneyLeg, offset: Int, position: Int) {
        // Adds this view's top edge within its parent to the child's offset; for example, a list
        // at top 200 with offset 50 reports 250.
        listener?.showFacilities(journeyLeg.facilities, top + offset, position)
    }

    override fun onLegDeselected(journeyLeg: JourneyLeg) {
        listener?.onLegDeselected(journeyLeg)
    }

    fun setData(journeyLegs: List<JourneyLeg>) {
        val header = LayoutInflater.from(context).inflate(R.layout.view_trip_header, this, false)
        addView(header)
        for (journeyLeg in journeyLegs) {
            val legView: TripLegView = when (journeyLeg.transportMode) {
                TransportMode.WALK ->
                    WalkLegView(context)

                TransportMode.BUS, TransportMode.COACH -> {
                    // For a bus or coach leg that requires staying in the vehicle, a
                    // BusChangeLegView with the service number is added just before the leg's own
                    // VehicleLegView. That change view gets no setTripLeg call and no listener.
                    if (journeyLeg.isRemainInVehicleRequired) {
                        BusChangeLegView(context).apply {
                            setServiceNumber(journeyLeg.serviceNumber)
                            this@TripLegListView.addView(this)
                        }
                    }
                    VehicleLegView(context)
                }

                else ->
                    VehicleLegView(context)
            }

            legView.setTripLeg(journeyLeg, this)
            // The stops disruption icon is hidden only when the whole journey is one vehicle leg
            // that is altered but contains no cancellation.
            if (legView is VehicleLegView
                && journeyLegs.size == 1
                && journeyLegs.last().isAltered
                && !journeyLegs.last().isContainsCancelled
            ) {
                legView.hideStopsDisruptionIcon()
            }
            addView(legView)
        }
    }

    fun setListener(listener: TripLegListListener) {
        this.listener = listener
    }

    interface TripLegListListener {

        fun onLegSelected(journeyLeg: JourneyLeg)

        fun onLegDetailsRequested(journeyLeg: JourneyLeg)

        fun showFacilities(facilities: List<Facility>, top: Int, position: Int)

        fun onLegDeselected(journeyLeg: JourneyLeg)
    }
}
