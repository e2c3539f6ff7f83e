/*
 * Fills a vehicle leg row of the itinerary panel from one JourneyLeg. setTripLeg stores the
 * listener and runs the departure, towards, transfer, service, stops and facility setters. It then
 * picks the departure state and ends with the arrival views. Departure and arrival each choose one
 * of three states: cancelled, altered with the first or last in-between stop cancelled, or normal,
 * where the scheduled and expected times go to updateExpectedTime from TripLegView. Taps are
 * forwarded to TripLegListListener as details, deselect, select or show-facilities calls, and
 * nothing happens when no listener was given.
 */
package com.brivivel.sydera.views.planner.slidingpanel

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewItineraryLegVehicleBinding
import com.brivivel.sydera.model.itinerary.Facility
import com.brivivel.sydera.utils.collapse
import com.brivivel.sydera.utils.expand
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.invisible
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.core.model.journey.JourneyLeg

class VehicleLegView @JvmOverloads constructor(
    context: Context
) : TripLegView(context) {
    /**
     * Passes this view as the parent, so the inflated layout's views sit inside this row from
     * construction onward.
     */
    private val binding = ViewItineraryLegVehicleBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Replaced on every setTripLeg call, including with null.
     */
    private var tripLegListener: TripLegListListener? = null

    override fun setTripLeg(
        journeyLeg: JourneyLeg,
        tripLegListener: TripLegListListener?
    ) {
        val binding = this.binding

        this.tripLegListener = tripLegListener

        // The departure time text must be set before the status block below, because the cancelled
        // branches strike through the text already in ninthLabel and the normal branch hands
        // ninthLabel to updateExpectedTime.
        setDepartureViews(binding, journeyLeg, tripLegListener)
        setTowardsViews(binding, journeyLeg, tripLegListener)
        setTransferViews(binding, journeyLeg)
        setServiceViews(binding, journeyLeg)
        setStopsViews(binding, journeyLeg)
        setFacilityViews(binding, journeyLeg, tripLegListener)
        // Example: a cancelled leg shows secondLabel, hides tenthLabel while keeping its space,
        // removes fourthIcon and strikes through the departure time.
        if (journeyLeg.isCancelled) {
            binding.secondLabel.visible()
            binding.tenthLabel.invisible()
            binding.fourthIcon.gone()
            // Strike through the scheduled departure time
            binding.ninthLabel.paintFlags =
                binding.ninthLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else if (journeyLeg.isAltered && journeyLeg.inBetweenStops.firstOrNull()?.isCancelled == true) {
            // Reached only when the leg is not cancelled, is altered and its first in-between stop
            // is cancelled; an empty stops list gives null here and falls through to the normal
            // branch.
            binding.secondLabel.gone()
            binding.fourthIcon.visible()
            binding.ninthLabel.paintFlags =
                binding.ninthLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.secondLabel.invisible()
            binding.tenthLabel.visible()
            binding.fourthIcon.gone()
            // Both departure labels go to updateExpectedTime together with the scheduled and
            // expected times.
            updateExpectedTime(
                binding.ninthLabel,
                binding.tenthLabel,
                journeyLeg.departsTime,
                journeyLeg.departsExpectedTime
            )
        }
        // Arrival makes the same three-way choice, but checks the last in-between stop instead of
        // the first.
        setArrivesViews(binding, journeyLeg, tripLegListener)
    }

    private fun setDepartureViews(binding: ViewItineraryLegVehicleBinding, data: JourneyLeg, tripLegListener: TripLegListListener?) {
        // When formatTimeLondon returns null, an empty string is used, so the label and its
        // description are still set.
        val timeText = DateUtils().formatTimeLondon(data.departsTime) ?: ""

        binding.sixthLabel.text = getDepartureText(data)
        binding.ninthLabel.text = timeText
        binding.ninthLabel.contentDescription = "Departure time $timeText"
        // Tapping the departure text asks the listener for this leg's details.
        binding.sixthLabel.setOnClickListener {
            tripLegListener?.onLegDetailsRequested(data)
        }
    }

    private fun setTowardsViews(binding: ViewItineraryLegVehicleBinding, data: JourneyLeg, tripLegListener: TripLegListListener?) {
        binding.eleventhLabel.text = resources.getString(R.string.drop_towards_x, data.towardsStationName)
        // fourthContainer gets the deselect tap here, and setServiceViews later gives it an
        // accessibility text built from the same towards string.
        binding.fourthContainer.setOnClickListener {
            tripLegListener?.onLegDeselected(data)
        }
    }

    private fun setTransferViews(binding: ViewItineraryLegVehicleBinding, data: JourneyLeg) {
        binding.twelfthLabel.text = formatDuration(data)
        binding.twelfthLabel.contentDescription = "Transfer time ${formatDuration(data)}"
    }

    private fun setServiceViews(binding: ViewItineraryLegVehicleBinding, data: JourneyLeg) {
        binding.fourthLabel.text = data.serviceNumber
        // With no transport mode, the icon keeps whatever image it already had.
        data.transportMode?.let {
            binding.eighthIcon.setImageResource(getTransportIconRes(it))
        }
        // The description reads as the mode's name, the service number and the drop_towards_x
        // text, separated by spaces.
        binding.fourthContainer.contentDescription = data.transportMode?.name + " " + data.serviceNumber +
                " " + context.getString(R.string.drop_towards_x, data.towardsStationName)
    }

    private fun setStopsViews(binding: ViewItineraryLegVehicleBinding, data: JourneyLeg) {
        // The stops are copied into a new list, which the click handler and the stop rows below
        // then use.
        val stops = arrayListOf<JourneyLeg.InBetweenStop>()
        stops.addAll(data.inBetweenStops)
        if (stops.isNullOrEmpty().not()) {
            binding.thirdLabel.visible()
            // Example: with 3 stops, the plural form for 3 is chosen and 3 is passed as the format
            // argument; the result is underlined so it reads as a link.
            binding.thirdLabel.text = underlineText(binding.thirdLabel.resources.getQuantityString(R.plurals.show_hide_stops_plural, stops.size, stops.size))
            binding.thirdLabel.contentDescription = "${binding.thirdLabel.resources.getQuantityString(R.plurals.show_hide_stops_plural, stops.size, stops.size)} . " +
                    binding.thirdLabel.resources.getString(R.string.accessibility_show)
            // Each tap toggles the panel, then sends focus and announcement events so that screen
            // readers pick up the rewritten label.
            binding.thirdLabel.setOnClickListener {
                updateStopsToggle(stops.size)
                binding.thirdLabel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                binding.thirdLabel.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            }
            // Stop rows are numbered from 1, and each row is told whether the leg is altered.
            stops.forEachIndexed { index, stop ->
                binding.firstContainer.addView(
                    TripStopView(context).apply {
                        setData(stop, index+1, data.isAltered)
                    }
                )
            }
            // This icon follows isAltered; hideStopsDisruptionIcon can hide it again afterwards.
            binding.ninthIcon.visibility = if(data.isAltered) View.VISIBLE else View.GONE
        } else {
            // With no stops, the toggle label is removed from the layout.
            binding.thirdLabel.gone()
        }
    }

    /**
     * Decides from firstContainer's current visibility. When it is visible, the label becomes
     * show_hide_stops_plural with the accessibility_show cue and the panel collapses. Otherwise
     * the label becomes show_stops_plural with the accessibility_hide cue and the panel expands.
     */
    private fun updateStopsToggle(stopsSize: Int) {
        val isExpanded = binding.firstContainer.visibility == View.VISIBLE
        val pluralRes =
            if (isExpanded) R.plurals.show_hide_stops_plural else R.plurals.show_stops_plural
        val stringRes =
            if (isExpanded) R.string.accessibility_show else R.string.accessibility_hide
        binding.thirdLabel.text = underlineText(binding.thirdLabel.resources.getQuantityString(pluralRes, stopsSize, stopsSize))
        binding.thirdLabel.contentDescription = "${binding.thirdLabel.resources.getQuantityString(pluralRes, stopsSize, stopsSize)
        } . ${binding.thirdLabel.resources.getString(stringRes)}"
        // Runs after the text update, so the label already describes the state the panel is moving
        // into.
        if (isExpanded) binding.firstContainer.collapse() else binding.firstContainer.expand()
    }

    private fun underlineText(dropStops: String): SpannableString {
        val spannableString = SpannableString(dropStops)
        // Underlines from index 0 to the end, e.g. all 9 characters of a 9-character label.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        return spannableString
    }

    private fun setFacilityViews(binding: ViewItineraryLegVehicleBinding, data: JourneyLeg, tripLegListener: TripLegListListener?) {
        // Without facilities, the container is made invisible but keeps its space, and no tap
        // handlers are attached.
        if (data.facilities.isNullOrEmpty()) {
            binding.relativeContainer.visibility = View.INVISIBLE
            return
        } else {
            val facilities: List<Facility> = data.facilities
            // Only the first two facilities get icons, sixthIcon then seventhIcon; with a single
            // facility, seventhIcon is left as it was.
            facilities.getOrNull(0)?.let { facility ->
                setFacilityIcon(this.binding.sixthIcon, facility)
            }
            facilities.getOrNull(1)?.let { facility1 ->
                setFacilityIcon(this.binding.seventhIcon, facility1)
            }
            // Both secondContainer and thirdIcon open the facilities through notifyLegSelected.
            binding.secondContainer.setOnClickListener {
                notifyLegSelected(tripLegListener, data)
            }
            binding.thirdIcon.setOnClickListener {
                notifyLegSelected(tripLegListener, data)
            }
        }
    }

    private fun setArrivesViews(binding: ViewItineraryLegVehicleBinding, data: JourneyLeg, tripLegListener: TripLegListListener?) {
        val arrivalTimeText = DateUtils().formatTimeLondon(data.arrivesTime) ?: ""
        binding.seventhLabel.text = arrivalTimeText
        binding.seventhLabel.contentDescription = "Arrives time $arrivalTimeText"
        // Same choice as for departure, applied to the arrival labels; unlike departure, the
        // altered branch here also hides eighthLabel.
        if (data.isCancelled) {
            binding.firstLabel.visible()
            binding.eighthLabel.invisible()
            binding.firstIcon.gone()
            binding.seventhLabel.paintFlags =
                binding.seventhLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else if (data.isAltered && data.inBetweenStops.lastOrNull()?.isCancelled == true) {
            binding.firstLabel.gone()
            binding.eighthLabel.invisible()
            binding.firstIcon.visible()
            binding.seventhLabel.paintFlags =
                binding.seventhLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.firstLabel.invisible()
            binding.eighthLabel.visible()
            binding.firstIcon.gone()
            updateExpectedTime(
                binding.seventhLabel,
                binding.eighthLabel,
                data.arrivesTime,
                data.arrivesExpectedTime

            )
        }
        // The same arrival text serves as both the visible text and the spoken description.
        binding.fifthLabel.text = getArrivalText(data)
        binding.fifthLabel.contentDescription = getArrivalText(data)

        binding.fifthLabel.setOnClickListener {
            onArrivesClick(tripLegListener, data, it)
        }
    }

    /**
     * Forwards an arrival tap to the listener as a leg selection.
     */
    private fun onArrivesClick(tripLegListener: TripLegListListener?, data: JourneyLeg, it: View?) {
        tripLegListener?.onLegSelected(data)
    }

    // Reports the leg together with a position derived from the stops panel and the facilities container
    private fun notifyLegSelected(tripLegListener: TripLegListListener?, data: JourneyLeg) {
        val binding = this.binding
        // Example: with this view's bottom at 900, firstContainer 200 high, this view's left at 0
        // and relativeContainer's left at 300, the listener receives 700 and 300.
        tripLegListener?.onShowFacilities(data, bottom - binding.firstContainer.height, left + binding.relativeContainer.left)
    }

    /**
     * Loads the facility's icon and description from its resource ids and then makes the icon
     * visible.
     */
    private fun setFacilityIcon(imageView: ImageView, facility: Facility) {
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, facility.iconResId))
        imageView.contentDescription = imageView.resources.getString(facility.descResId)
        imageView.visibility = View.VISIBLE
    }

    /**
     * Lets callers hide ninthIcon after setTripLeg has shown it for an altered leg.
     */
    fun hideStopsDisruptionIcon() {
        binding.ninthIcon.gone()
    }
}
