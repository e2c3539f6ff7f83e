/*
 * Renders one itinerary as a list row, showing its start and end times, its duration, a disruption
 * label, the live timing of its first and last vehicle legs, and a details button that leads to
 * buying tickets or ticket info. setData is the single entry point. It fills the static texts,
 * computes an all-cancelled flag once through areAllStopsActive, and passes that flag to the
 * departure and arrival helpers before setBuyTicketsButton runs. Each helper first undoes
 * strike-through, colour and visibility left by an earlier setData call on the same view, then
 * applies the state for the new itinerary. Clicks on the row's labels and button go to
 * ItineraryInfoViewDelegate.
 */
package com.brivivel.sydera.views.planner

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.CellItineraryListBinding
import com.brivivel.sydera.model.deeplinking.TicketForYourJourneyDeepLinkParams
import com.brivivel.sydera.model.itinerary.Itinerary
import com.brivivel.sydera.model.itinerary.ItineraryLeg
import com.brivivel.sydera.utils.invisible
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.core.model.journey.createJourneyLeg
import com.brivivel.sydera.views.planner.slidingpanel.TimeDelta
import com.brivivel.sydera.views.planner.slidingpanel.timeDeltaOf

class ItineraryListCellView(context: Context) : ConstraintLayout(context) {

    private val binding = CellItineraryListBinding.inflate(LayoutInflater.from(context), this)

    init {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        isFocusable = false
    }

    fun hideDatePanel() {
        binding.datePanel.visibility = View.GONE
    }

    fun showDatePanel() {
        binding.datePanel.visibility = View.VISIBLE
    }

    fun setData(
        itinerary: Itinerary,
        delegate: ItineraryInfoViewDelegate,
        isBuyTicketsPrimary: Boolean
    ) {
        val startTime = DateUtils().formatTimeLondon(itinerary.tripStart)
        val endTime = DateUtils().formatTimeLondon(itinerary.tripEnd)
        // The duration is spelled out with localized hour and minute units for the accessibility
        // description, while originLabel shows the short form from formatDurationShort.
        val totalTime = DateUtils().formatDurationWithUnits(
            itinerary.totalTripTime,
            context.getString(R.string.hour_unit),
            context.getString(R.string.minute_unit)
        )
        binding.fare.text = context.getString(R.string.ticket_date, itinerary.dateInMonthYearFormat)
        binding.platformLabel.text = startTime
        binding.platformLabel.contentDescription = context.getString(R.string.itinerary_left_cell_start_time_accessibility_label, startTime)
        binding.arrivalTime.text = endTime
        binding.arrivalTime.contentDescription = context.getString(R.string.itinerary_right_cell_start_time_accessibility_label, endTime)
        binding.originLabel.text = DateUtils().formatDurationShort(itinerary.totalTripTime)
        // The font is loaded from assets again on every setData call.
        binding.originLabel.typeface = Typeface.createFromAsset(resources.assets, "fonts/Lato-Semibold.ttf")
        binding.originLabel.contentDescription = context.getString(R.string.itinerary_time_label, totalTime)
        binding.tripBreakdown.setData(itinerary.tripDescription)
        // The name aside, this is true when every non-walking leg has all its stops cancelled, or
        // when there are no non-walking legs. It decides both the disruption label and the
        // cancelled styling in the helpers below.
        val showAllOperationsCancelled = areAllStopsActive(itinerary)
        // The nested branches amount to one OR: the label shows if any leg is altered, the
        // disruption list is non-empty, or everything is cancelled. Otherwise it is hidden, so an
        // earlier bind doesn't leave it showing.
        if (itinerary.containsAlteredLegs()) {
            binding.possibleDisruptionLabel.visible()
        } else {
            if (!itinerary.disruptions.isNullOrEmpty() || showAllOperationsCancelled) {
                binding.possibleDisruptionLabel.visible()
            } else {
                binding.possibleDisruptionLabel.isVisible = false
            }
        }
        binding.noteLabel.setOnClickListener { delegate.onItineraryClicked(itinerary) }
        binding.possibleDisruptionLabel.setOnClickListener { delegate.onItineraryClicked(itinerary) }

        // Check legs for expected departure/arrival times.
        setExpectedDepartureTimes(itinerary, showAllOperationsCancelled)
        setExpectedArrivalTimes(itinerary, showAllOperationsCancelled)

        setBuyTicketsButton(itinerary, isBuyTicketsPrimary, delegate)
    }

    private fun setExpectedArrivalTimes(itinerary: Itinerary, showAllOperationsCancelled: Boolean) {
        // Returns without changes if no leg has a vehicle transport mode, as
        // setExpectedDepartureTimes does.
        val lastVehicleLeg = itinerary.legs.lastOrNull { it.transportMode?.isVehicle == true } ?: return
        val journeyLeg = createJourneyLeg(lastVehicleLeg, null, false, false)
        // Strike-through is cleared first, so a row that was struck for a previous itinerary
        // starts clean before it is re-applied below.
        binding.arrivalTime.paintFlags = binding.arrivalTime.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        if (!showAllOperationsCancelled) {
            // The scheduled arrival of the last vehicle leg is compared with its expected arrival.
            // LATE and EARLY are styled alike: the scheduled time is struck through and
            // departureTime shows the expected time in yellow.
            when (journeyLeg.arrivesTime.timeDeltaOf(journeyLeg.arrivesExpectedTime)) {
                TimeDelta.LATE,
                TimeDelta.EARLY -> {
                    val arrivesExpectedDateStr = DateUtils().formatTimeLondon(journeyLeg.arrivesExpectedTime) ?: ""
                    binding.arrivalTime.apply {
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    binding.departureTime.apply {
                        text = context.getString(R.string.delayed_by, arrivesExpectedDateStr)
                        contentDescription = context.getString(R.string.delayed_arrival_label, arrivesExpectedDateStr)
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.railbook_uic_yellow_developed
                            )
                        )
                    }
                }
                TimeDelta.ON_TIME -> {
                    binding.departureTime.apply {
                        text = context.getString(R.string.itinerary_on_time)
                        contentDescription = text
                        setTextColor(ContextCompat.getColor(context, R.color.green_on_time))
                    }
                }
                else -> {
                    binding.departureTime.text = null
                }
            }
        } else {
            // When everything is cancelled, no expected-time text is shown and the scheduled
            // arrival is simply struck through.
            binding.departureTime.text = null
            binding.arrivalTime.apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    private fun setExpectedDepartureTimes(itinerary: Itinerary, showAllOperationsCancelled: Boolean) {
        // With no vehicle leg the method returns before any reset. Labels, and the enabled state
        // of detailsButton, then keep whatever an earlier bind set.
        val firstVehicleLeg = itinerary.legs.firstOrNull { it.transportMode?.isVehicle == true } ?: return
        val journeyLeg = createJourneyLeg(firstVehicleLeg, null, false, false)

        // The delta is taken before the reset below, and only the non-cancelled branch uses it.
        val timeDelta = journeyLeg.departsTime.timeDeltaOf(journeyLeg.departsExpectedTime)

        // Default parameters for additional labels displayed either for standard journeys or for
        // delayed journeys.
        binding.platformLabel.apply {
            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            setTextColor(ContextCompat.getColor(context, R.color.black))
            setPrimaryTypeface(Typeface.BOLD)
        }
        binding.departureExpectedTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        // The details button is disabled when every operation is cancelled. setBuyTicketsButton
        // does not touch isEnabled, so this value stands.
        binding.detailsButton.isEnabled = !showAllOperationsCancelled

        if (showAllOperationsCancelled) {
            binding.platformLabel.apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                setPrimaryTypeface(Typeface.BOLD)
                setTextColor(ContextCompat.getColor(context, R.color.silver))
            }
            // In the cancelled case the expected-time label gives way to the cancelled label. Each
            // non-cancelled branch below swaps them back, so a rebound row doesn't keep the
            // cancelled label.
            binding.departureExpectedTime.invisible()
            binding.departureExpectedTimeCancelled.visible()
        } else {
            // EARLY and LATE both strike the scheduled departure and show the expected time in
            // yellow. ON_TIME shows a green on-time text. Any other delta leaves an empty
            // expected-time label.
            when (timeDelta) {
                TimeDelta.EARLY,
                TimeDelta.LATE -> {
                    val departsExpectedDateStr = DateUtils().formatTimeLondon(journeyLeg.departsExpectedTime) ?: ""
                    binding.departureExpectedTime.visible()
                    binding.departureExpectedTimeCancelled.invisible()
                    binding.platformLabel.apply {
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    binding.departureExpectedTime.apply {
                        text = context.getString(R.string.delayed_by, departsExpectedDateStr)
                        contentDescription = context.getString(R.string.delayed_departure_label, departsExpectedDateStr)
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.railbook_uic_yellow_developed
                            )
                        )
                    }
                }
                TimeDelta.ON_TIME -> {
                    binding.departureExpectedTime.visible()
                    binding.departureExpectedTimeCancelled.invisible()
                    binding.departureExpectedTime.apply {
                        text = context.getString(R.string.itinerary_on_time)
                        contentDescription = text
                        setTextColor(ContextCompat.getColor(context, R.color.green_on_time))
                    }
                }
                else -> {
                    binding.departureExpectedTime.visible()
                    binding.departureExpectedTimeCancelled.invisible()
                    binding.departureExpectedTime.text = null
                }
            }
        }
    }

    private fun setBuyTicketsButton(
        itinerary: Itinerary,
        isBuyTicketsPrimary: Boolean,
        delegate: ItineraryInfoViewDelegate
    ) {
        binding.detailsButton.apply {

            // This check reads tripDescription, not legs. A trip made of exactly one walking entry
            // hides the button whatever isBuyTicketsPrimary is.
            val isSingleWalkLeg = itinerary.tripDescription.size == 1 &&
                itinerary.tripDescription.first().transportMode?.isWalk == true

            // Both prices must be positive for the mobile path. For example, ticketLowestPrice 12
            // and ticketMobileLowestPrice 9.5 give a button formatted with 9.5, while a mobile
            // price of 0 falls back to ticket info.
            val canBuyOnMobile = itinerary.ticketLowestPrice > 0 && itinerary.ticketMobileLowestPrice > 0

            isVisible = !isSingleWalkLeg
            // When buying is primary, the button always offers buy tickets, whatever the prices.
            // Both buy paths pass null deep-link parameters.
            if (isBuyTicketsPrimary) {
                setText(R.string.buy_tickets_action)
                setOnClickListener {
                    delegate.onBuyTicketsClicked(itinerary, null)
                }
            } else {

                if (canBuyOnMobile) {
                    val from = itinerary.ticketMobileLowestPrice.toFloat()
                    text = context.getString(R.string.itinerary_ticket_your_journey_button_text_format, from)
                    setOnClickListener {
                        delegate.onBuyTicketsClicked(itinerary, null)
                    }
                } else {
                    setText(R.string.ticket_info_action)
                    setOnClickListener {
                        delegate.onTicketsInfoRequested()
                    }
                }
            }
        }
    }

    // True when every stop of every non-walking leg is cancelled.
    private fun areAllStopsActive(itinerary: Itinerary): Boolean {
        // Legs whose transportMode is null are kept, because only Walk is filtered out.
        val legs = itinerary.legs.filter { it.transportMode != ItineraryLeg.TransportMode.Walk }
        // Example: an itinerary made only of walking legs gives true here, so setData styles it as
        // all cancelled.
        if (legs.isEmpty()) {
            return true
        }
        // A leg with no trip, stops wrapper or place list counts as not cancelled. A leg with an
        // empty place list counts as cancelled, because all on an empty list is true.
        return legs.all { leg ->
            leg.trip?.tripStopsWrapper?.place?.all { stopPlace ->
                stopPlace.isCancelled
            } ?: false
        }
    }

    /**
     * Receives the row's clicks. The labels report an itinerary click, and the details button
     * reports either a ticket purchase or a ticket-info request, depending on setBuyTicketsButton.
     */
    interface ItineraryInfoViewDelegate {
        fun onItineraryClicked(itinerary: Itinerary)

        fun onBuyTicketsClicked(itinerary: Itinerary, deepLinkParams: TicketForYourJourneyDeepLinkParams?)

        fun onTicketsInfoRequested()
    }
}
