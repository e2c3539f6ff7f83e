/*
 * Shows a planner result list of routes, with optional "earlier" and "later" paging headers and a
 * no-results banner, in a RecyclerView. setData flattens a PlanConnection into the private items
 * list, in the order earlier header, routes or banner, later header, then refreshes the whole
 * list. getItemViewType, onCreateViewHolder and onBindViewHolder route each entry to a holder type
 * and a setUp function by its sealed subclass. Every user action is sent to the single
 * clickEventListener as a ClickEvent, and the adapter does no loading itself. Route binding also
 * reads the items list to decide which row shows the date panel.
 */
package com.brivivel.sydera.views.plannernew

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.CellItineraryListHeaderBinding
import com.brivivel.sydera.databinding.CellItineraryListNewBinding
import com.brivivel.sydera.databinding.CellItineraryNoResultBinding
import com.brivivel.sydera.model.planner.Itinerary
import com.brivivel.sydera.model.planner.Mode
import com.brivivel.sydera.model.planner.PlanConnection
import com.brivivel.sydera.model.planner.PlanPageInfo
import com.brivivel.sydera.utils.getColorIntByAttribute
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.highlightText
import com.brivivel.sydera.utils.invisible
import com.brivivel.sydera.utils.isSameDate
import com.brivivel.sydera.utils.stringToDate
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.planner.slidingpanel.TimeDelta
import com.brivivel.sydera.views.planner.slidingpanel.timeDeltaOf
import java.util.Date

/**
 * The constructor's listener is the only way out of the adapter. Paging, details, tickets and
 * banner links are all reported through it as ClickEvent values.
 */
class SuggestedRoutesAdapter(
    private val clickEventListener: (ClickEvent) -> Unit,
) : RecyclerView.Adapter<ViewHolder>() {

    class SuggestedRouteItemViewHolder(val binding: CellItineraryListNewBinding) : ViewHolder(binding.root)

    class HeaderItemViewHolder(val binding: CellItineraryListHeaderBinding) : ViewHolder(binding.root)

    class NoResultItemViewHolder(val binding: CellItineraryNoResultBinding) : ViewHolder(binding.root)

    /**
     * One entry per list row. The header items keep the whole PlanPageInfo so that a click can
     * read the cursor later. SuggestedRouteItem is not a data class, so equality between items is
     * identity.
     */
    sealed class SuggestedRouteListItem{
        class EarlierHeaderItem(val pageInfo: PlanPageInfo?): SuggestedRouteListItem()
        class LaterHeaderItem(val pageInfo: PlanPageInfo?): SuggestedRouteListItem()
        class NoResultsItem(val isBrivivelOnly: Boolean): SuggestedRouteListItem()
        class SuggestedRouteItem(val itinerary: Itinerary) : SuggestedRouteListItem()
    }

    /**
     * LoadEarlier and LoadLater carry the paging cursor taken from the header's PlanPageInfo. The
     * events without a payload are data objects, so a receiver can match them by equality.
     */
    sealed class ClickEvent {
        class LoadEarlier(val cursor: String): ClickEvent()
        class LoadLater(val cursor: String): ClickEvent()
        class ShowDetails(val itinerary: Itinerary): ClickEvent()
        class BuyTickets(val itinerary: Itinerary): ClickEvent()
        data object SearchAgainToIncludeAllOperators: ClickEvent()
        data object JourneyPlannerLink: ClickEvent()
        data object TicketsLink: ClickEvent()
    }

    /**
     * Owned by the adapter and changed only by setData and clear, each of which calls
     * notifyDataSetChanged afterwards. Positions passed to the binding methods index straight into
     * this list.
     */
    private val items: MutableList<SuggestedRouteListItem> = mutableListOf()

    override fun getItemCount(): Int = items.size

    /**
     * Both header kinds share view type 0 and so share HeaderItemViewHolder. They are told apart
     * at bind time by the item's class, not by view type. The when is exhaustive over the sealed
     * class, so a new subclass must be added here.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position]) {
            is SuggestedRouteListItem.EarlierHeaderItem -> 0
            is SuggestedRouteListItem.LaterHeaderItem -> 0
            is SuggestedRouteListItem.SuggestedRouteItem -> 1
            is SuggestedRouteListItem.NoResultsItem -> 2
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Any view type other than 0 or 1 gets the no-results holder. This matches getItemViewType
        // only while 2 is the sole remaining type.
        return when(viewType) {
            0 -> {
                HeaderItemViewHolder(CellItineraryListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            1 -> {
                SuggestedRouteItemViewHolder(CellItineraryListNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> NoResultItemViewHolder(CellItineraryNoResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Each branch passes the generic holder on. The setUp functions cast it to the concrete
        // holder that onCreateViewHolder built for this item's view type.
        when(val item = items[position]) {
            is SuggestedRouteListItem.EarlierHeaderItem -> {
                setUpEarlierHeaderItem(holder, item)
            }
            is SuggestedRouteListItem.LaterHeaderItem -> {
                setUpLaterHeaderItem(holder, item)
            }
            is SuggestedRouteListItem.SuggestedRouteItem -> {
                setUpSuggestedRouteItem(holder, item)
            }
            is SuggestedRouteListItem.NoResultsItem -> {
                setUpNoResultBanner(holder, item)
            }
        }
    }

    /**
     * The safe cast plus ?.let means a holder of the wrong type is silently left unbound instead
     * of throwing.
     */
    private fun setUpNoResultBanner(
        holder: ViewHolder,
        item: SuggestedRouteListItem.NoResultsItem
    ) = with(holder as? NoResultItemViewHolder) {
        this?.binding?.let {
            // The "search again" button and the "or" text appear only when the search was limited
            // by brivivelOnly. In that case a click asks the listener to repeat the search with
            // all operators.
            if(item.isBrivivelOnly) {
                it.noResultsLabel.text = it.root.context.getString(R.string.no_results_label_brivivel)
                it.or.visible()
                it.searchAgainBtn.visible()
                it.searchAgainBtn.setOnClickListener {
                    clickEventListener(ClickEvent.SearchAgainToIncludeAllOperators)
                }
                it.root.contentDescription = it.root.context.getString(R.string.no_results_label_brivivel_description)
            } else {
                it.noResultsLabel.text = it.root.context.getString(R.string.no_results_label)
                it.or.gone()
                it.searchAgainBtn.gone()
                it.root.contentDescription = it.root.context.getString(R.string.no_results_label_description)
            }
            // Both links get the theme's primary colour and a LinkMovementMethod so that their
            // clickable spans respond to taps. The phrase passed to highlightText selects which
            // part of each label is linked.
            val colorInt = it.root.context.getColorIntByAttribute(R.attr.primary_color)
            it.journeyPlannerLink.movementMethod = LinkMovementMethod.getInstance()
            it.journeyPlannerLink.highlightText(
                "journey planner",
                ForegroundColorSpan(colorInt),
                textStyle = false,
                removeEverythingElse = true,
            ) {
                clickEventListener(ClickEvent.JourneyPlannerLink)
            }
            it.ticketsLink.movementMethod = LinkMovementMethod.getInstance()
            it.ticketsLink.highlightText(
                "tickets",
                ForegroundColorSpan(colorInt),
                textStyle = false,
                removeEverythingElse = true,
            ) {
                clickEventListener(ClickEvent.TicketsLink)
            }
        }
    }

    /**
     * Binds the header that appears after the routes. A tap uses the page's endCursor, while the
     * earlier header uses startCursor.
     */
    private fun setUpLaterHeaderItem(holder: ViewHolder, item: SuggestedRouteListItem.LaterHeaderItem) = with(holder as? HeaderItemViewHolder) {
        this?.binding?.let {
            it.titleLabel.text = it.root.context.getText(R.string.load_later)
            it.titleLabel.paintFlags = it.titleLabel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            val isDateUk = DateUtils().isUkLocale()
            it.searchHintLabel.text = if (isDateUk) it.root.context.getText(R.string.searchBackward) else it.root.context.getText(R.string.searchBackwardUS)
            // The progress bar is hidden on every bind, so it shows only between a tap and the
            // next rebind. setData's full refresh is what clears it.
            val progressBar = it.progressBar.apply { gone() }
            it.root.setOnClickListener {
                // If pageInfo or endCursor is null the tap does nothing: no spinner and no event.
                item.pageInfo?.endCursor?.let { cursor ->
                    progressBar.visible()
                    clickEventListener(ClickEvent.LoadLater(cursor))
                }
            }
        }
    }

    /**
     * Mirror of the later header for the row placed before the routes. It reads startCursor and
     * emits LoadEarlier.
     */
    private fun setUpEarlierHeaderItem(holder: ViewHolder, item: SuggestedRouteListItem.EarlierHeaderItem) = with(holder as? HeaderItemViewHolder) {
        this?.binding?.let {
            it.titleLabel.text = it.root.context.getText(R.string.load_earlier)
            it.titleLabel.paintFlags = it.titleLabel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            val isDateUk = DateUtils().isUkLocale()
            it.searchHintLabel.text = if (isDateUk) it.root.context.getText(R.string.searchBackward) else it.root.context.getText(R.string.searchBackwardUS)
            val progressBar = it.progressBar.apply { gone() }
            it.root.setOnClickListener {
                // A null startCursor makes the tap a no-op, just as in the later header.
                item.pageInfo?.startCursor?.let { cursor ->
                    progressBar.visible()
                    clickEventListener(ClickEvent.LoadEarlier(cursor))
                }
            }
        }
    }

    /**
     * Fills one route card. Every view that one route might change is set again here, because
     * holders are recycled between routes.
     */
    private fun setUpSuggestedRouteItem(
        holder: ViewHolder,
        item: SuggestedRouteListItem.SuggestedRouteItem
    ) {
        val itinerary = item.itinerary
        // This is a hard cast, unlike the other setUp functions, so a mismatched holder throws
        // ClassCastException.
        val binding = with(holder as SuggestedRouteItemViewHolder) {
            this.binding
        }
        val departureDate = itinerary.departureTimeDate
        val arrivalDate = itinerary.arrivalTimeDate
        // A missing departure or arrival date becomes an empty time string. The accessibility
        // descriptions below are then built with that empty value.
        val departureTime = departureDate?.let {
            DateUtils().formatTime(it)
        } ?: ""
        val arrivalTime = arrivalDate?.let {
            DateUtils().formatTime(it)
        } ?: ""
        if (departureDate != null && arrivalDate != null) {
            // The label shows whenever departure and arrival fall on different dates, not only
            // when they are exactly one day apart. If either date is missing it is hidden.
            binding.plusOneDayLabel.isVisible = !isSameDate(departureDate, arrivalDate)
        } else {
            binding.plusOneDayLabel.gone()
        }
        // The date panel and date label are set only when the departure date is known.
        departureDate?.let { departureTimeDate ->
            // The date panel is shown only above the first route for which isToday() is false.
            val firstDateItem = items.firstOrNull {
                it is SuggestedRouteListItem.SuggestedRouteItem && !DateUtils().isToday(it.itinerary.departureTimeDate)
            }
            // Identity comparison against the first matching entry in items. Example: with items
            // [EarlierHeader, route today, route A tomorrow, route B tomorrow], only route A shows
            // the panel. The scan runs again on every bind.
            val showDatePanel = item == firstDateItem
            binding.datePanel.visibility = if (showDatePanel) View.VISIBLE else View.GONE
            binding.dateLabel.text = binding.root.context.getString(R.string.leave_date, formatDate(departureTimeDate))
        }
        binding.departureTimeLabel.text = departureTime
        binding.departureTimeLabel.contentDescription =
            binding.root.context.getString(R.string.line_label_departing_at, departureTime)
        binding.arrivalTimeLabel.text = arrivalTime
        binding.arrivalTimeLabel.contentDescription =
            binding.root.context.getString(R.string.line_label_arriving_at, arrivalTime)
        binding.journeyDuration.text = DateUtils().formatDuration(itinerary.travelTime)
        binding.journeyDuration.typeface = Typeface.createFromAsset(binding.root.context.resources.assets, "fonts/Lato-Semibold.ttf")
        binding.journeyDuration.contentDescription = binding.root.context.getString(
            R.string.planner_total_duration,
            DateUtils().formatDurationDescription(
                itinerary.travelTime,
                binding.root.context.getString(R.string.hours_suffix),
                binding.root.context.getString(R.string.minute_hare_suffix),
            )
        )
        binding.legsView.setData(itinerary.legs)

        // The whole card container opens details for this itinerary. The buy button below has its
        // own listener.
        binding.itineraryContainer.setOnClickListener {
            clickEventListener(ClickEvent.ShowDetails(itinerary))
        }
        val cancelled = itinerary.isServiceCancelled
        // The disruption label shows only for a route that is not cancelled and has altered legs
        // or a non-empty disruptions list. Example: one altered leg, no disruptions and not
        // cancelled gives a visible label. The same route when cancelled hides it.
        binding.possibleDisruptionLabel.isVisible = when {
            !itinerary.containsAlteredLegs() && itinerary.disruptions.isNullOrEmpty() -> false
            cancelled -> false
            else -> true
        }
        // With tickets, the button shows the cheapest price and reports BuyTickets.
        // updateCancelledState, called afterwards, can still disable the button.
        if (itinerary.hasTickets()) {
            binding.buyTicketButton.visible()
            binding.ticketNotAvailableLabel.gone()
            binding.buyTicketButton.text =
                binding.root.context.getString(R.string.buttonTextSCBuyTickets, itinerary.cheapestTicketPrice)
            binding.buyTicketButton.setOnClickListener {
                clickEventListener(ClickEvent.BuyTickets(itinerary))
            }
        } else {
            // The label is made visible here; the ticket branch hides it, so a recycled holder
            // never keeps it from a previous ticketless itinerary.
            binding.buyTicketButton.gone()
            binding.ticketNotAvailableLabel.visible()
            // The message depends on whether the itinerary has a Brivivel leg.
            binding.ticketNotAvailableLabel.text = binding.root.context.getString(
                if(itinerary.hasBrivivelLeg()) R.string.ticket_not_available
                else R.string.search_again_ticket,
            )
        }
        // These calls run last, after all text is set. Cancellation then overrides tint,
        // visibility, strike-through and the expected-time labels for this route.
        updateCancelledState(binding, cancelled)
        setExpectedDepartureTimes(binding, itinerary, cancelled)
        setExpectedArrivalTimes(binding, itinerary, cancelled)
    }

    /**
     * Each property is set in both the cancelled and the normal state. A recycled card therefore
     * never keeps a previous route's tint, strike-through or hidden duration.
     */
    private fun updateCancelledState(binding: CellItineraryListNewBinding, cancelled: Boolean) {
        ViewCompat.setBackgroundTintList(
            binding.itineraryCard, if (cancelled) ColorStateList.valueOf(
                ContextCompat.getColor(binding.root.context, R.color.cancelled_background)
            ) else null
        )
        binding.cancelledLabel.visibility = if (cancelled) View.VISIBLE else View.GONE
        binding.journeyDurationLabel.visibility = if (!cancelled) View.VISIBLE else View.GONE
        binding.journeyDuration.visibility = if (!cancelled) View.VISIBLE else View.GONE
        binding.buyTicketButton.isEnabled = !cancelled
        if (cancelled) {
            binding.departureTimeLabel.paintFlags = binding.departureTimeLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.arrivalTimeLabel.paintFlags = binding.arrivalTimeLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // Clearing only the strike-through bit with and/inv keeps other paint flags, such as
            // underline, that the text view already has.
            binding.departureTimeLabel.paintFlags = binding.departureTimeLabel.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.arrivalTimeLabel.paintFlags = binding.arrivalTimeLabel.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /**
     * Formats a date with the pattern "EEE d MMM" for the leave_date label.
     */
    private fun formatDate(date: Date) = DateUtils().formatDate("EEE d MMM", date)

    /**
     * Departure status comes from the first leg whose mode is not WALK. The scheduled time is
     * parsed from that leg's start string and the estimate is read from its origin place. An
     * itinerary of walking legs only yields no leg, so the label is hidden.
     */
    private fun setExpectedDepartureTimes(binding: CellItineraryListNewBinding, itinerary: Itinerary, isOld: Boolean) {
        val leg = itinerary.legs?.firstOrNull { it.mode != Mode.WALK }
        val scheduledTime = leg?.start?.scheduledTime?.let { stringToDate(it) }
        val estimatedTime = leg?.from?.estimatedDepartureTime
        // Hides the expected-time view and returns when either time is missing, so a recycled
        // holder never keeps a previous route's label.
        if (scheduledTime == null || estimatedTime == null) {
            binding.departureExpectedTime.invisible()
            return
        }
        // The order of the when branches matters: a cancelled route, passed in as isOld, hides the
        // label before any status is checked.
        val status = scheduledTime.timeDeltaOf(estimatedTime)
        when {
            isOld -> {
                binding.departureExpectedTime.invisible()
            }

            status == TimeDelta.ON_TIME -> with(binding.departureExpectedTime) {
                visible()
                text = context.resources.getText(R.string.on_time)
                contentDescription = text
                setTextColor(ContextCompat.getColor(context, R.color.on_time_text))
            }

            // An early or a late estimate both show "expected at" in the error colour. If
            // formatting returns null, an empty time string is used.
            status == TimeDelta.EARLY || status == TimeDelta.LATE -> with(binding.departureExpectedTime) {
                val timeString = DateUtils().formatTime(estimatedTime) ?: ""

                visible()
                text = context.getString(R.string.expected_at, timeString)
                contentDescription =
                    context.getString(R.string.expected_at_accessibility_label, timeString)
                setTextColor(ContextCompat.getColor(context, R.color.error))
            }

            else -> {
                binding.departureExpectedTime.invisible()
            }
        }
    }

    /**
     * Same logic as the departure status, but it uses the last leg whose mode is not WALK, that
     * leg's end scheduled time and its destination's estimated arrival time. A missing time hides
     * the label.
     */
    private fun setExpectedArrivalTimes(binding: CellItineraryListNewBinding, itinerary: Itinerary, isOld: Boolean) {
        val leg = itinerary.legs?.lastOrNull { it.mode != Mode.WALK }
        val scheduledTime = leg?.end?.scheduledTime?.let { stringToDate(it) }
        val estimatedTime = leg?.to?.estimateArrivalTime
        if (scheduledTime == null || estimatedTime == null) {
            binding.arrivalExpectedTime.invisible()
            return
        }
        val status = scheduledTime.timeDeltaOf(estimatedTime)
        when {
            isOld -> {
                binding.arrivalExpectedTime.invisible()
            }

            status == TimeDelta.ON_TIME -> with(binding.arrivalExpectedTime) {
                visible()
                text = context.resources.getText(R.string.on_time)
                contentDescription = text
                setTextColor(ContextCompat.getColor(context, R.color.on_time_text))
            }

            status == TimeDelta.EARLY || status == TimeDelta.LATE -> with(binding.arrivalExpectedTime) {
                val timeString = DateUtils().formatTime(estimatedTime) ?: ""

                visible()
                text = context.getString(R.string.expected_at, timeString)
                contentDescription =
                    context.getString(R.string.expected_at_accessibility_label, timeString)
                setTextColor(ContextCompat.getColor(context, R.color.error))
            }

            else -> {
                binding.arrivalExpectedTime.invisible()
            }
        }
    }

    /**
     * Empties the list and redraws everything, so no rows, headers or banner remain.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the list from scratch. Example: hasPreviousPage true, three edges with nodes and
     * hasNextPage false give four rows, the earlier header followed by three routes.
     */
    fun setData(plan: PlanConnection, brivivelOnly: Boolean) {
        items.clear()
        if(plan.pageInfo?.hasPreviousPage == true) {
            items.add(SuggestedRouteListItem.EarlierHeaderItem(plan.pageInfo))
        }
        // The no-results banner is added only for null or empty edges. If edges exist but every
        // node is null, no routes and no banner are added.
        if(plan.edges.isNullOrEmpty()) {
            items.add(SuggestedRouteListItem.NoResultsItem(brivivelOnly))
        } else {
            plan.edges?.forEach {
                it.node?.let {
                    items.add(SuggestedRouteListItem.SuggestedRouteItem(it))
                }
            }
        }
        // The later header always comes after the routes or the banner, so paging rows frame the
        // results.
        if(plan.pageInfo?.hasNextPage == true) {
            items.add(SuggestedRouteListItem.LaterHeaderItem(plan.pageInfo))
        }
        notifyDataSetChanged()
    }
}
