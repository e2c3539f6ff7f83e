/*
 * Turns a page of journey-plan results into a mixed RecyclerView list of route cards, a no-result
 * banner and "load earlier/later" paging headers, and reports every tap to the caller through one
 * listener. setData rebuilds the private items list from a PlanConnection and then redraws the
 * whole list. getItemViewType and onCreateViewHolder map each item kind to a layout, and
 * onBindViewHolder sends it to one setUp method per kind. Route cards are bound in a fixed order:
 * times, badges and ticket state first, then the cancelled look, then live departure and arrival
 * estimates. Views are recycled, so each bind sets visibility both ways rather than relying on
 * layout defaults.
 */
package com.brivivel.sydera.views.plannernew.results

import android.graphics.Paint
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.CellItineraryListNewBinding
import com.brivivel.sydera.databinding.CellItineraryNoResultBinding
import com.brivivel.sydera.databinding.JpSuggestedListHeaderBinding
import com.brivivel.sydera.model.planner.Itinerary
import com.brivivel.sydera.model.planner.Mode
import com.brivivel.sydera.model.planner.PlanConnection
import com.brivivel.sydera.model.planner.PlanPageInfo
import com.brivivel.sydera.utils.getColorIntByAttribute
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.highlightText
import com.brivivel.sydera.utils.isSameDate
import com.brivivel.sydera.utils.stringToDate
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.planner.slidingpanel.TimeDelta
import com.brivivel.sydera.views.planner.slidingpanel.timeDeltaOf
import java.util.Date

/**
 * The adapter does no loading itself: paging cursors, ticket purchase, details and re-search
 * requests are all handed to clickEventListener, and the caller is expected to call setData again
 * with the new plan.
 */
class SuggestedRoutesAdapter(
    private val clickEventListener: (ClickEvent) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The only state the adapter holds, in display order and always rebuilt in full by setData. It
     * is also read during binding to find where the date panel goes.
     */
    private val items = mutableListOf<SuggestedRouteListItem>()

    /**
     * Tap events sent to the listener. The two itinerary events carry the itinerary bound to the
     * tapped card. LoadLater and LoadEarlier carry the endCursor or startCursor string from the
     * plan's page info.
     */
    sealed class ClickEvent {
        class BuyTickets(val itinerary: Itinerary) : ClickEvent()
        class ShowDetails(val itinerary: Itinerary) : ClickEvent()
        data object JourneyPlannerLink : ClickEvent()
        data object MapLink : ClickEvent()
        data object SearchAgainToIncludeAllOperators : ClickEvent()
        data object SearchAgain : ClickEvent()
        class LoadLater(val cursor: String) : ClickEvent()
        class LoadEarlier(val cursor: String) : ClickEvent()
    }

    class SuggestedRouteItemViewHolder(val binding: CellItineraryListNewBinding)
        : RecyclerView.ViewHolder(binding.root)

    class NoResultItemViewHolder(val binding: CellItineraryNoResultBinding)
        : RecyclerView.ViewHolder(binding.root)

    class HeaderItemViewHolder(val binding: JpSuggestedListHeaderBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows the list can show; EarlierHeaderItem and LaterHeaderItem share one header layout and
     * differ only in how they are bound.
     */
    sealed class SuggestedRouteListItem() {
        class SuggestedRouteItem(val itinerary: Itinerary) : SuggestedRouteListItem()
        class NoResultsItem(val isBrivivelOnly: Boolean) : SuggestedRouteListItem()
        class EarlierHeaderItem(val pageInfo: PlanPageInfo?) : SuggestedRouteListItem()
        class LaterHeaderItem(val pageInfo: PlanPageInfo?) : SuggestedRouteListItem()
    }

    /**
     * Both header kinds share type 0 and one holder class. The no-result type 2 has no named
     * constant and is handled by the else branch of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is SuggestedRouteListItem.NoResultsItem -> 2
            is SuggestedRouteListItem.EarlierHeaderItem -> 0
            is SuggestedRouteListItem.LaterHeaderItem -> 0
            is SuggestedRouteListItem.SuggestedRouteItem -> 1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The holder's class always matches the item because it was created from getItemViewType for
     * the same position, which lets the setUp methods cast it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is SuggestedRouteListItem.NoResultsItem -> setUpNoResultBanner(holder, item)
            is SuggestedRouteListItem.EarlierHeaderItem -> setUpEarlierHeaderItem(holder, item)
            is SuggestedRouteListItem.LaterHeaderItem -> setUpLaterHeaderItem(holder, item)
            is SuggestedRouteListItem.SuggestedRouteItem -> setUpSuggestedRouteItem(holder, item)
        }
    }

    /**
     * These values must match those returned by getItemViewType, because onCreateViewHolder picks
     * the layout by them.
     */
    companion object {

        private const val ITEM_TYPE_HEADER = 0
        private const val ITEM_TYPE_REGULAR = 1
    }

    /**
     * Example: three edges with hasPreviousPage true and hasNextPage false give
     * [EarlierHeaderItem, three SuggestedRouteItems]. Null or empty edges give only a
     * NoResultsItem carrying the flag, even if pageInfo reports more pages.
     */
    fun setData(plan: PlanConnection, brivivelOnly: Boolean) {
        items.clear()

        // Headers are added only when the plan has edges, so a no-result banner never gets paging
        // headers around it.
        if(plan.edges?.isNotEmpty() == true && plan.pageInfo?.hasPreviousPage == true){
            items.add(SuggestedRouteListItem.EarlierHeaderItem(plan.pageInfo))
        }

        if(plan.edges.isNullOrEmpty()){
            items.add(SuggestedRouteListItem.NoResultsItem(brivivelOnly))
        } else {
            plan.edges?.forEach {
                // Edges with a null node are skipped. If every node is null, the list keeps its
                // headers but has no route card and no banner.
                it.node?.apply {
                    items.add(SuggestedRouteListItem.SuggestedRouteItem(this))
                }

            }
        }

        // Added last, so the later header always sits below the route cards.
        if(plan.edges?.isNotEmpty() == true && plan.pageInfo?.hasNextPage == true) {
            items.add(SuggestedRouteListItem.LaterHeaderItem(plan.pageInfo))
        }
        // A full refresh rebinds every row, which also hides any header progress spinner left
        // showing from an earlier load tap.
        notifyDataSetChanged()
    }

    /**
     * Each binding is inflated with attachToRoot false, because RecyclerView attaches the item
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_REGULAR -> {
                val binding = CellItineraryListNewBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                SuggestedRouteItemViewHolder(binding)
            }
            ITEM_TYPE_HEADER -> {
                val binding = JpSuggestedListHeaderBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderItemViewHolder(binding)
            }
            else -> {
                val binding = CellItineraryNoResultBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                NoResultItemViewHolder(binding)
            }
        }
    }

    /**
     * The date pattern gives a short weekday, the day number and a short month name, for example
     * "Tue 4 Mar".
     */
    private fun formatDayMonth(time: Date) = DateUtils().formatDate("EEE d MMM", time)

    /**
     * Switches a bound route card between its normal and cancelled look. It sets every affected
     * view both ways so that a recycled card shows no leftover state. The departure (eighthLabel)
     * and arrival (secondLabel) times get strike-through and muted colour when cancelled. The
     * strike-through flag is added or removed with a bitwise or / and-not, so other paint flags on
     * the label are kept.
     */
    private fun applyCancelledState(binding: CellItineraryListNewBinding, isCancelled: Boolean) {
        binding.cancelledLabel.visibility = if (isCancelled) View.VISIBLE else View.GONE
        binding.journeyDurationLabel.visibility = if (isCancelled) View.GONE else View.VISIBLE
        binding.journeyDuration.visibility = if (isCancelled) View.GONE else View.VISIBLE
        // Runs after the ticket setup in setUpSuggestedRouteItem, so this reads the visibility
        // just chosen there. The ticket views are swapped only when tickets exist. A card with no
        // tickets keeps its "not available" label whether or not it is cancelled.
        if (binding.buyTicketButton.visibility == View.VISIBLE) {
            binding.buyTicketButton.visibility = if (isCancelled) View.GONE else View.VISIBLE
            binding.ticketNotAvailableLabel.visibility = if (isCancelled) View.VISIBLE else View.GONE
        }

        when (isCancelled) {
            true -> {
                binding.contentLayout.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.cancel_route_bg)
                )
                binding.eighthLabel.paintFlags = binding.eighthLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.secondLabel.paintFlags = binding.secondLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.ninthLabel.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.text_mid)
                )
                binding.thirdLabel.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.text_mid)
                )
                binding.eighthLabel.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.text_mid)
                )
                binding.secondLabel.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.text_mid)
                )
            }
            false -> {
                binding.contentLayout.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.white)
                )
                binding.eighthLabel.paintFlags = binding.eighthLabel.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                binding.secondLabel.paintFlags = binding.secondLabel.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                binding.ninthLabel.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.text_dark)
                )
                binding.thirdLabel.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.text_dark)
                )
                binding.eighthLabel.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.text_dark)
                )
                binding.secondLabel.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.text_dark)
                )
            }
        }
    }

    /**
     * Uses the last non-walk leg because the scheduled and estimated times come from a vehicle
     * leg; a trailing walk has no live estimate. When either time is missing the view is hidden.
     */
    private fun setExpectedArrivalTimes(
        binding: CellItineraryListNewBinding,
        itinerary: Itinerary,
        isCancelled: Boolean
    ) {
        // Example: with legs WALK, BUS, TRAIN, WALK, findLast gives the TRAIN leg. With only WALK
        // legs the result is null and the view is hidden.
        val lastNonWalkLeg = itinerary.legs?.findLast { it.mode != Mode.WALK }
        val scheduledTime = lastNonWalkLeg?.end?.scheduledTime?.stringToDate()
        val estimateTime = lastNonWalkLeg?.to?.estimateArrivalTime
        if (scheduledTime != null && estimateTime != null) {
            // Only ON_TIME, EARLY and LATE are shown; any other delta value falls to the final
            // else and hides the view.
            val delta = scheduledTime.timeDeltaOf(estimateTime)
            // Cancellation is checked before the delta, so a cancelled card never shows a live
            // estimate even when both times exist.
            if (isCancelled) {
                binding.arrivalExpectedTime.gone()
            } else if (delta == TimeDelta.ON_TIME) {
                binding.arrivalExpectedTime.visible()
                binding.arrivalExpectedTime.setText(R.string.on_time)
                binding.arrivalExpectedTime.contentDescription = binding.arrivalExpectedTime.context.getString(
                    R.string.label_expected_arrival, binding.arrivalExpectedTime.text
                )
                binding.arrivalExpectedTime.setTextColor(
                    ContextCompat.getColor(binding.arrivalExpectedTime.context, R.color.text_traffic_mid)
                )
                binding.arrivalExpectedTime.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(binding.arrivalExpectedTime.context, R.drawable.small_service_on_time),
                    null,
                    null,
                    null
                )
            } else if (delta == TimeDelta.EARLY || delta == TimeDelta.LATE) {
                // If the formatter returns null, an empty string is used, so the message and
                // content description are still built.
                val time = DateUtils().formatTimeLondon(estimateTime) ?: ""
                binding.arrivalExpectedTime.visible()
                binding.arrivalExpectedTime.text = binding.arrivalExpectedTime.context.getString(R.string.expected_time_format, time)
                binding.arrivalExpectedTime.contentDescription = binding.arrivalExpectedTime.context.getString(
                    R.string.label_expected_arrival, time
                )
                binding.arrivalExpectedTime.setTextColor(
                    ContextCompat.getColor(binding.arrivalExpectedTime.context, R.color.text_traffic_red)
                )
                binding.arrivalExpectedTime.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(binding.arrivalExpectedTime.context, R.drawable.small_service_disrupted),
                    null,
                    null,
                    null
                )
            } else {
                binding.arrivalExpectedTime.gone()
            }
        } else {
            binding.arrivalExpectedTime.gone()
        }
    }

    /**
     * Its result is the same as setExpectedArrivalTimes, but it writes to departureExpectedTime
     * and uses the departure content-description string.
     */
    private fun setExpectedDepartureTimes(
        binding: CellItineraryListNewBinding,
        itinerary: Itinerary,
        isCancelled: Boolean
    ) {
        // Mirrors setExpectedArrivalTimes but takes the first non-walk leg and its departure
        // estimate. If no leg has a scheduled and estimated time the departure view is hidden.
        val firstNonWalkLeg = itinerary.legs?.find { it.mode != Mode.WALK }
        val scheduledTime = firstNonWalkLeg?.start?.scheduledTime?.stringToDate()
        val estimateTime = firstNonWalkLeg?.from?.estimatedDepartureTime
        if (scheduledTime != null && estimateTime != null) {
            // As with arrival, an early and a late departure look the same: red text, the
            // disrupted icon and the estimated clock time.
            val delta = scheduledTime.timeDeltaOf(estimateTime)
            if (isCancelled) {
                binding.departureExpectedTime.gone()
            } else if (delta == TimeDelta.ON_TIME) {
                binding.departureExpectedTime.visible()
                binding.departureExpectedTime.setText(R.string.on_time)
                binding.departureExpectedTime.contentDescription = binding.departureExpectedTime.context.getString(
                    R.string.label_expected_departure, binding.departureExpectedTime.text
                )
                binding.departureExpectedTime.setTextColor(
                    ContextCompat.getColor(binding.departureExpectedTime.context, R.color.text_traffic_mid)
                )
                binding.departureExpectedTime.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(binding.departureExpectedTime.context, R.drawable.small_service_on_time),
                    null,
                    null,
                    null
                )
            } else if (delta == TimeDelta.EARLY || delta == TimeDelta.LATE) {
                val time = DateUtils().formatTimeLondon(estimateTime) ?: ""
                binding.departureExpectedTime.visible()
                binding.departureExpectedTime.text = binding.departureExpectedTime.context.getString(R.string.expected_time_format, time)
                binding.departureExpectedTime.contentDescription = binding.departureExpectedTime.context.getString(
                    R.string.label_expected_departure, time
                )
                binding.departureExpectedTime.setTextColor(
                    ContextCompat.getColor(binding.departureExpectedTime.context, R.color.text_traffic_red)
                )
                binding.departureExpectedTime.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(binding.departureExpectedTime.context, R.drawable.small_service_disrupted),
                    null,
                    null,
                    null
                )
            } else {
                binding.departureExpectedTime.gone()
            }
        } else {
            binding.departureExpectedTime.gone()
        }
    }

    /**
     * Binds one itinerary card. The cast is sound only because getItemViewType maps
     * SuggestedRouteItem to the route holder type. The order of the last three calls matters:
     * applyCancelledState reads the ticket button visibility set just above, and the two estimate
     * setters use the same cancelled flag.
     */
    private fun setUpSuggestedRouteItem(
        holder: RecyclerView.ViewHolder,
        item: SuggestedRouteListItem.SuggestedRouteItem
    ) {
        val itinerary = item.itinerary
        val itemHolder = holder as SuggestedRouteItemViewHolder
        val binding = itemHolder.binding
        val startTime = itinerary.departureTimeDate
        val endTime = itinerary.arrivalTimeDate
        // Missing departure or arrival times become empty strings, so the time labels and their
        // content descriptions are still set.
        val startTimeStr = startTime?.let { DateUtils().formatTimeLondon(date = it) } ?: ""
        val endTimeStr = endTime?.let { DateUtils().formatTimeLondon(date = it) } ?: ""

        if (startTime != null && endTime != null) {
            // Example: leaving at 23:40 and arriving at 00:20 gives different dates, so the
            // plus-one-day label shows. When either time is missing the label is hidden.
            binding.plusOneDayLabel.visibility = if (!isSameDate(startTime, endTime)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }  else {
            binding.plusOneDayLabel.gone()
        }

        if (startTime != null) {
            // The date panel is shown only on the first route item rejected by isSameDay
            val firstNext = items.find { d ->
                d is SuggestedRouteListItem.SuggestedRouteItem
                        && !DateUtils().isSameDay(d.itinerary.departureTimeDate)
            }
            // SuggestedRouteItem is not a data class, so this compares references and matches only
            // this exact row object, even if another row holds an equal itinerary.
            val isFirstNextDate = firstNext == item
            binding.datePanel.visibility = if (isFirstNextDate) View.VISIBLE else View.GONE
            binding.sixthLabel.text = binding.root.context.getString(
                R.string.first_journey_of_day, formatDayMonth(startTime)
            )
        }

        // This longer form with unit words is used only for the content description, while the
        // visible duration uses formatDurationShort.
        val durationFormatted = DateUtils().formatDurationWithUnits(
            itinerary.travelTime,
            binding.root.context.getString(R.string.hour),
            binding.root.context.getString(R.string.minute_short)
        )

        binding.eighthLabel.text = startTimeStr
        binding.eighthLabel.contentDescription =
            binding.root.context.getString(R.string.label_time_picker_depart, startTimeStr)

        binding.secondLabel.text = endTimeStr
        binding.secondLabel.contentDescription =
            binding.root.context.getString(R.string.label_time_picker_arrive, endTimeStr)

        binding.journeyDuration.text = DateUtils().formatDurationShort(itinerary.travelTime)
        binding.journeyDuration.typeface =
            Typeface.createFromAsset(binding.root.context.resources.assets, "fonts/Lato-Semibold.ttf")
        binding.journeyDuration.contentDescription =
            binding.root.context.getString(R.string.label_text_with_journey_time, durationFormatted)

        binding.servicesBar.setData(itinerary.legs)

        // The click listener is replaced on every bind, so a recycled card always reports the
        // itinerary it currently shows.
        binding.bottomCard.setOnClickListener {
            clickEventListener.invoke(ClickEvent.ShowDetails(itinerary))
        }

        val isCancelled = itinerary.isServiceCancelled()
        // The disruption badge needs altered legs or a non-empty disruptions list, and is
        // suppressed on cancelled routes because the cancelled look already covers them.
        binding.possibleDisruptionLabel.visibility =
            if ((itinerary.containsAlteredLegs() || !itinerary.disruptions.isNullOrEmpty()) && !isCancelled) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The price text goes into fourthLabel, which is assumed to sit inside the buy button.
        if (itinerary.hasTickets()) {
            binding.buyTicketButton.visible()
            binding.fourthLabel.text = binding.root.context.getString(
                R.string.single_buy_tickets_price, itinerary.cheapestTicketPrice
            )
            binding.buyTicketButton.setOnClickListener {
                clickEventListener.invoke(ClickEvent.BuyTickets(itinerary))
            }
        } else {
            // The "not available" label is shown here and not hidden in the ticket branch above;
            // applyCancelledState then hides or keeps it based on the button visibility.
            binding.buyTicketButton.gone()
            binding.ticketNotAvailableLabel.visible()
        }

        applyCancelledState(binding, isCancelled)
        setExpectedDepartureTimes(binding, itinerary, isCancelled)
        setExpectedArrivalTimes(binding, itinerary, isCancelled)
    }

    /**
     * The safe cast means a mismatched holder is silently skipped, not turned into a crash.
     */
    private fun setUpNoResultBanner(
        holder: RecyclerView.ViewHolder,
        item: SuggestedRouteListItem.NoResultsItem
    ) {
        (holder as? NoResultItemViewHolder)?.binding?.apply {
            // The flag comes from setData. When it is true, the banner offers to search all
            // operators and shows the two linked points. Otherwise it offers a plain search again
            // and shows the map-search line instead.
            if (item.isBrivivelOnly) {
                title.text = root.context.getString(R.string.oh_no_title)
                subTitle.text =
                    root.context.getString(R.string.journey_planner_no_result_high_default)
                // Both branches set or, firstPoint, secondPoint and tryMapLabel so recycled
                // banners don't keep the other branch's state. subSubTitle is only ever made
                // visible here.
                or.visible()
                button.text =
                    root.context.getString(R.string.journey_planner_button_search_all)
                button.setOnClickListener {
                    clickEventListener.invoke(ClickEvent.SearchAgainToIncludeAllOperators)
                }
                root.contentDescription =
                    root.context.getString(R.string.journey_planner_no_result_ds_view)
                firstPoint.visible()
                secondPoint.visible()
                tryMapLabel.gone()
            } else {
                title.text = root.context.getString(R.string.journey_planner_no_result_title)
                subTitle.text =
                    root.context.getString(R.string.journey_planner_no_result_high)
                subSubTitle.visible()
                or.gone()
                button.text = root.context.getString(R.string.journey_planner_button_search)
                button.setOnClickListener {
                    clickEventListener.invoke(ClickEvent.SearchAgain)
                }
                root.contentDescription =
                    root.context.getString(R.string.journey_planner_no_result_d_view)
                firstPoint.gone()
                secondPoint.gone()
                tryMapLabel.visible()
            }

            // The link colour comes from the theme attribute, so it follows the active theme
            // rather than a fixed colour resource.
            val accentColor = getColorIntByAttribute(this.root.context, R.attr.app_primary)
            // LinkMovementMethod is needed for the clickable spans added by highlightText to
            // receive taps.
            firstPoint.movementMethod = LinkMovementMethod.getInstance()
            // The given phrase inside the point's text becomes a link that sends
            // JourneyPlannerLink; both map-search links send MapLink.
            firstPoint.highlightText("journey planner", ForegroundColorSpan(accentColor), bold = false, isUnderlineText = false) {
                clickEventListener.invoke(ClickEvent.JourneyPlannerLink)
            }

            secondPoint.movementMethod = LinkMovementMethod.getInstance()
            secondPoint.highlightText(
                "map search",
                ForegroundColorSpan(accentColor),
                bold = false,
                isUnderlineText = false,
            ) {
                clickEventListener.invoke(ClickEvent.MapLink)
            }

            tryMapLabel.movementMethod = LinkMovementMethod.getInstance()
            tryMapLabel.highlightText(
                "map search",
                ForegroundColorSpan(accentColor),
                bold = false,
                isUnderlineText = false,
            ) {
                clickEventListener.invoke(ClickEvent.MapLink)
            }
        }
    }

    /**
     * The later header shows a right-arrow button and, when tapped, asks for the next page using
     * pageInfo.endCursor.
     */
    private fun setUpLaterHeaderItem(holder: RecyclerView.ViewHolder, itemData: SuggestedRouteListItem.LaterHeaderItem) {
        (holder as? HeaderItemViewHolder)?.binding?.apply {
            actionButton.text = root.context.getText(R.string.load_later)
            actionButton.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(root.context, R.drawable.ic_arrow_white_right),
                null
            )
            // The title string is chosen on each bind from DateUtils.isDaylightSavingsNow, not
            // from the plan data.
            titleText.text = when {
                DateUtils().isDaylightSavingsNow() -> root.context.getText(R.string.loaded_results_gmt)
                else -> root.context.getText(R.string.loaded_results)
            }
            // The spinner is reset to hidden on every bind, because a recycled header may still
            // show one from an earlier tap.
            progressBar.gone()
            root.setOnClickListener {
                // If there is no page info or no end cursor, the tap does nothing and the spinner
                // stays hidden. Otherwise the spinner stays visible until the next bind.
                itemData.pageInfo?.endCursor?.let { time ->
                    progressBar.visible()
                    clickEventListener.invoke(ClickEvent.LoadLater(time))
                }
            }
        }
    }

    /**
     * The mirror of setUpLaterHeaderItem for the header above the route cards: it uses an up
     * arrow, the load-earlier text and the start cursor.
     */
    private fun setUpEarlierHeaderItem(
        holder: RecyclerView.ViewHolder,
        itemData: SuggestedRouteListItem.EarlierHeaderItem
    ) {
        (holder as? HeaderItemViewHolder)?.binding?.apply {
            actionButton.text = root.context.getText(R.string.load_earlier)
            actionButton.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(root.context, R.drawable.ic_arrow_white_up),
                null
            )
            titleText.text = when {
                DateUtils().isDaylightSavingsNow() -> root.context.getText(R.string.loaded_results_gmt)
                else -> root.context.getText(R.string.loaded_results)
            }
            progressBar.gone()
            root.setOnClickListener {
                // A null startCursor makes the tap do nothing, the same as the end cursor check in
                // the later header.
                itemData.pageInfo?.startCursor?.let { time ->
                    progressBar.visible()
                    clickEventListener.invoke(ClickEvent.LoadEarlier(time))
                }
            }
        }
    }
}
