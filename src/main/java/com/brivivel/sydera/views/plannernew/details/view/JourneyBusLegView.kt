/*
 * Renders one journey leg as a card: the icon and colours depend on whether the leg is a Brivivel
 * leg, and it shows start time and place, duration, the wait before the next leg, intermediate
 * stops, facilities, cancellation and disruption notices. setLeg drives everything and calls
 * setStart, showServiceCancelled, setUpFacilities and setUpDisruption in that order, so later
 * steps can override earlier ones, such as the line colour. The two expand flags are state shared
 * with click handlers that flip them on every tap. The map and disruption listeners are read only
 * when a click happens, so they can be set before or after setLeg.
 */
package com.brivivel.sydera.views.plannernew.details.view

import android.content.Context
import android.graphics.Paint
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewJourneyBusLegBinding
import com.brivivel.sydera.model.planner.Leg
import com.brivivel.sydera.utils.dpToPx
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.highlightText
import com.brivivel.sydera.utils.invisible
import com.brivivel.sydera.utils.stringToDate
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.common.component.SCTextView
import java.util.Date

class JourneyBusLegView : ConstraintLayout {
    /**
     * Inflated with attachToParent true and the inherited context, so every child view exists as
     * soon as the view is built.
     */
    private val binding = ViewJourneyBusLegBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both flags start false (collapsed), and each click handler flips its flag after switching
     * visibility and arrow icon.
     */
    private var legPointsExpanded = false
    private var facilitiesExpanded = false

    /**
     * Nullable and invoked with ?.invoke, so a click before a listener is set does nothing.
     */
    private var showOnMapListener: (() -> Unit)? = null
    fun setShowOnMapListener(listener: () -> Unit) { showOnMapListener = listener }

    private var showLegDisruptionsListener: (() -> Unit)? = null
    fun setShowLegDisruptions(listener: () -> Unit) { showLegDisruptionsListener = listener }

    constructor(context: Context) : super(context)

    /**
     * Returns null when leg.disruptions is null and Unit otherwise, whether or not the disruption
     * card is shown; callers get no other result.
     */
    fun setLeg(leg: Leg, nextLegDeparture: Date?): Unit? {
        val isBrivivelLeg = leg.isBrivivelLeg
        binding.legTypeIcon.setImageResource(if (isBrivivelLeg) R.drawable.ic_white_bus else R.drawable.ic_walk)
        binding.legLineView.setColor(if (isBrivivelLeg) R.color.white else R.color.petrol_4)
        binding.routeNumber.apply {
            val backgroundDrawable = if (isBrivivelLeg) R.drawable.circle_yellow else R.drawable.circle_white
            setBackgroundResource(backgroundDrawable)
            val textColor = ContextCompat.getColor(context, if (isBrivivelLeg) R.color.black else R.color.text_secondary)
            setTextColor(textColor)
            text = leg.route?.shortName ?: ""
        }
        // There is no else branch, so non-Brivivel legs leave this icon as inflated.
        if (isBrivivelLeg) {
            visible(binding.sydeRaIcon)
        }
        // The else branch is agency?.name ?: "", so a missing agency gives an empty label rather
        // than null.
        binding.agencyName.text = if (isBrivivelLeg) "" else leg.agency?.name ?: ""

        val legEndTimeDate = leg.end?.scheduledTime?.stringToDate()
        if (legEndTimeDate != null && nextLegDeparture != null) {
            // Next leg's departure minus this leg's end, so the sign depends on which comes later;
            // the label and the 30-minute check both use this value as it is.
            val waitForNextDepartureInMillis = nextLegDeparture.time - legEndTimeDate.time
            binding.timeDifferenceText.text = context.getString(
                R.string.leg_details_time_difference_message_from_i_arrived,
                DateUtils().formatDurationWithUnits(waitForNextDepartureInMillis,
                    context.getString(R.string.unit_one_hour),
                    context.getString(R.string.unit_one_minute))
            )

            // Shown only when the wait for the next leg's departure exceeds 30 minutes (30 * 60
            // * 1000 = 1,800,000 ms). If either time is missing the container keeps whatever
            // visibility it already had.
            binding.timeDifferenceContainer.visibility = if (waitForNextDepartureInMillis > 30 * 60 * 1000) View.VISIBLE else View.GONE
        }

        // Runs before the duration and stops steps, and fills the origin row independently of
        // them.
        setStart(leg)

        val legStartTimeString = leg.start?.scheduledTime
        val legEndTimeString = leg.end?.scheduledTime
        if (legStartTimeString != null && legEndTimeString != null) {
            // Both strings go through stringToDate; for example, a leg from 10:00 to 10:45 passes
            // 2,700,000 ms to the formatter.
            binding.durationText.text = DateUtils().formatDurationWithUnits(
                legEndTimeString.stringToDate().time - legStartTimeString.stringToDate().time,
                context.getString(R.string.details_activity_duration_hours_format),
                context.getString(R.string.details_activity_duration_minutes_format)
            )
        }

        // Points list
        binding.alteredIcon.visibility = if (leg.isAltered) View.VISIBLE else View.GONE

        val legPoints = leg.intermediatePlaces

        // The adapter and layout manager are set only when the list is non-null. isStart takes the
        // Brivivel flag and isEnd takes the cancelled state.
        legPoints?.let {
            binding.legPoints.apply {
                adapter = BusLegPointsAdapter(
                    steps = it,
                    isStart = isBrivivelLeg,
                    showBusWillNotStop = leg.isAltered,
                    isEnd = leg.isCancelled()
                )
                layoutManager = LinearLayoutManager(context)
            }
        }

        val legPointsCount = legPoints?.size
        // A null or zero stop count hides legDetails, which makes its expand toggle unreachable.
        if (legPointsCount != null && legPointsCount > 0) {
            binding.legDetails.text = context.getString(R.string.leg_stops_format, legPointsCount.toString())
        } else {
            gone(binding.legDetails)
        }

        binding.legDetails.setOnClickListener {
            // The first tap (flag false) shows the list with an up arrow, and the next tap hides
            // it with a down arrow.
            val drawable = if (!legPointsExpanded) {
                visible(binding.legPoints)
                R.drawable.ic_arrow_up_small
            } else {
                gone(binding.legPoints)
                R.drawable.ic_arrow_down_small
            }
            // The arrow goes in the start slot, whereas the facilities toggle puts its arrow in
            // the end slot.
            binding.legDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, drawable), null, null, null)
            legPointsExpanded = !legPointsExpanded
        }

        // Non-Brivivel legs (walking or other operators) get the live-times and
        // ticket-not-available cards instead of Brivivel details.
        if (!isBrivivelLeg) {
            visible(binding.liveTimesCard)
            visible(binding.ticketNotAvailableCard)
        }

        binding.showOnMapButton.apply {
            setOnClickListener { showOnMapListener?.invoke() }
        }

        // Runs after the colour is set at the top of setLeg, so a cancelled leg's line ends up in
        // the error colour.
        if (leg.isCancelled()) {
            showServiceCancelled()
        }

        setUpFacilities(leg)

        // A null list returns before the disruption step, and an empty list skips only the card.
        val disruptions = leg.disruptions ?: return null
        if (disruptions.isNotEmpty()) {
            setUpDisruption()
        }
        return Unit
    }

    private fun showServiceCancelled() {
        visible(binding.serviceCancelledCard)
        binding.legLineView.setColor(R.color.error)
    }

    /**
     * Shows the priority card and turns "More" in its text into a tappable span that fires the
     * disruption listener. LinkMovementMethod is what lets clickable spans in a TextView receive
     * taps.
     */
    private fun setUpDisruption(): SCTextView {
        visible(binding.priorityUpdatesCard)
        return with(binding.priorityUpdatesText) {
            movementMethod = LinkMovementMethod.getInstance()
            highlightText(
                textToHighlight = "More",
                appearance = ForegroundColorSpan(context.getColor(R.color.info_text)),
                bold = false,
                isUnderlineText = true
            ) {
                showLegDisruptionsListener?.invoke()
            }
            this
        }
    }

    private fun setUpFacilities(leg: Leg) {
        val facilities = leg.brivivelService?.facilities
        // Leaves the facilities card hidden when there is no Brivivel service or it lists no
        // facilities.
        if (facilities.isNullOrEmpty()) return

        // Link
        visible(binding.facilitiesCard)
        // Same expand/collapse pattern as the stops list, driven by facilitiesExpanded.
        binding.facilitiesToggle.setOnClickListener {
            val drawable = if (!facilitiesExpanded) {
                visible(binding.facilitiesContainer)
                R.drawable.ic_arrow_up_small
            } else {
                gone(binding.facilitiesContainer)
                R.drawable.ic_arrow_down_small
            }
            binding.facilitiesToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, drawable), null)
            facilitiesExpanded = !facilitiesExpanded
        }

        // Facilities list
        for (facility in facilities) {
            // One text view per facility: the icon is tinted petrol_2 at the start, the 12sp text
            // uses info_text colour, and both text and content description come from descResId.
            val textView = SCTextView(context)
            textView.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 4.dpToPx()
            }
            val drawable = ContextCompat.getDrawable(textView.context, facility.iconResId)
            drawable?.setTint(ContextCompat.getColor(textView.context, R.color.petrol_2))
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.info_text))
            textView.compoundDrawablePadding = 8.dpToPx()
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            textView.contentDescription = textView.context.getString(facility.descResId)
            textView.text = textView.context.getString(facility.descResId)
            binding.facilitiesContainer.addView(textView)
        }
    }

    private fun setStart(leg: Leg) {
        // The time is formatted with formatTimeLondon and left empty when the start or its time is
        // missing. The name prefers the stop description, then the place name.
        val scheduledTime = leg.start?.scheduledTime?.stringToDate()
        binding.originTime.text = scheduledTime?.let { DateUtils().formatTimeLondon(it) } ?: ""

        val fromTitle = leg.from?.stop?.desc ?: leg.from?.name ?: ""
        binding.originName.text = fromTitle

        val expectedScheduledTime = leg.from?.estimatedDepartureTime
        val alternate = leg.isAltered
        val isCancelled = leg.from?.isCancelled
        // There are three cases: cancelled and altered strikes through and shows the will-not-stop
        // label; cancelled alone strikes through in red with the cancelled label; otherwise the
        // expected-time label is filled. A null isCancelled counts as not cancelled.
        if (isCancelled == true && alternate) {
            binding.originName.paintFlags = (binding.originName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            binding.originTime.paintFlags = (binding.originTime.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            gone(binding.cancelledLabel)
            // Invisible rather than gone, so the label keeps its layout space.
            invisible(binding.expTimeLabel)
            visible(binding.originBusWillNotStopLabel)
            gone(binding.originAlteredIcon)
        } else if(isCancelled == true) {
            binding.originName.paintFlags = (binding.originName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            binding.originTime.paintFlags = (binding.originTime.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            val colorRed = ContextCompat.getColor(context, R.color.red)
            binding.originName.setTextColor(colorRed)
            binding.originTime.setTextColor(colorRed)
            visible(binding.cancelledLabel)
            invisible(binding.expTimeLabel)
            gone(binding.originBusWillNotStopLabel)
            gone(binding.originAlteredIcon)
        }  else {
            gone(binding.cancelledLabel)
            binding.expTimeLabel.setExpectedDepartureTimes(scheduledTime, expectedScheduledTime)
            gone(binding.originBusWillNotStopLabel)
            gone(binding.originAlteredIcon)
        }
    }

    /**
     * Not called by setLeg; a caller shows this card separately.
     */
    fun showStayOnThisBus() {
        visible(binding.stayOnThisBusCard)
    }
}
