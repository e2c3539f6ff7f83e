/*
 * Builds and displays a scrollable list of purchasable ticket groups, with optional placeholders,
 * a duration-category footer, a multibuy banner and suggested tickets. Callers push data through
 * the setters, and most setters call rebuildItems. rebuildItems recomputes the single listItems
 * list in a fixed order and then refreshes the whole adapter. getItemViewType maps each list item
 * to a view type, and onCreateViewHolder and onBindViewHolder turn that type into a view.
 * Listeners stored on the adapter are read at bind time, except the duration-category listener,
 * which is captured when its holder is created.
 */
package com.brivivel.sydera.views.plannernew.tickets

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.brivivel.core.model.tickets.PassengerClass.Code
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ItemBottomDurationCategoryBinding
import com.brivivel.sydera.databinding.ItemMultibuyBannerBinding
import com.brivivel.sydera.model.itinerary.Service
import com.brivivel.sydera.model.tickets.DurationCategoryGroup
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.utils.dpToPx
import com.brivivel.sydera.utils.getPriceString
import com.brivivel.sydera.utils.isCompletelyVisibleOnScreen
import com.brivivel.sydera.views.buy.ticketsviews.AddToBasketListener
import com.brivivel.sydera.views.buy.ticketsviews.DurationCategoryClickListener
import com.brivivel.sydera.views.common.component.FlowLayout
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.common.component.TwoStyleButton
import com.brivivel.sydera.views.common.filters.FilterItem
import com.brivivel.sydera.views.plannernew.tickets.view.JPTicketToBuyView

/**
 * The multibuyEnabled flag gates both the banner and the per-ticket bundle discount section.
 * shouldShowMultibuyBanner is only read during rebuildItems, so changing it has no effect until
 * the next rebuild.
 */
class JPTicketsAdapter(
    private val context: Context,
    private val imageLoader: RequestManager,
    private val multibuyEnabled: Boolean,
    var shouldShowMultibuyBanner: Boolean,
    private val suggestedTicketsEnabled: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * This holds the same value that getTicketPosition returns when no ticket matches.
         */
        var POSITION_NO_VIEW_FOUND = -1
    }

    /**
     * The list holds two kinds of ticket, static and dynamic, which share ListTicket so that
     * sorting, position lookup and visibility checks treat them alike. Only the subtype differs,
     * and it selects view type 0 or 1.
     */
    sealed class TicketListItem {
        sealed class ListTicket(val ticketGroup: TicketGroup) : TicketListItem() {
            class StaticTicket(ticketGroup: TicketGroup) : ListTicket(ticketGroup)
            class DynamicTicket(ticketGroup: TicketGroup) : ListTicket(ticketGroup)
        }
        data object NoSingleTicketsPlaceholder : TicketListItem()
        data object NoReturnTicketsPlaceholder : TicketListItem()
        data object DurationCategoryFooter : TicketListItem()
        data object MultibuyBanner : TicketListItem()
        /**
         * The first element of the pair holds the services shown as bus info; null entries are
         * dropped at bind time. The second element is the ticket group that is priced and bought.
         */
        class SuggestedTicket(val ticket: Pair<List<Service?>, TicketGroup>) : TicketListItem()
    }

    /**
     * This is the only source for getItemCount and binding, and every setter that changes content
     * regenerates it from the fields below.
     */
    private var listItems = mutableListOf<TicketListItem>()

    private var tickets: List<TicketGroup>? = null

    private var suggestedTickets: List<Pair<List<Service?>, TicketGroup>>? = null

    private var dynamicCategoryGroups: List<DurationCategoryGroup>? = null

    private var filters: List<FilterItem>? = null

    private var currentLocation: String? = null

    var searchedPassengerClassFilters: PassengerClassFilters? = null

    private var addToBasketListener: AddToBasketListener? = null

    private var durationCategoryClickListener: DurationCategoryClickListener? = null

    /**
     * This stays false until setDynamicCategoryGroups is first called. It stops the "no tickets"
     * placeholders from appearing before dynamic results have arrived.
     */
    private var dynamicTicketsLoaded = false

    var multibuyClickListener: ((Ticket) -> Unit)? = null

    var multibuyBannerClickListener: ((Ticket?) -> Unit)? = null

    var multibuyBannerCloseClickListener: (() -> Unit)? = null

    class ViewHolder(var cardView: View) : RecyclerView.ViewHolder(cardView)

    class NoTicketsViewHolder(val placeholder: SCTextView) : RecyclerView.ViewHolder(placeholder)

    /**
     * This is an inner class so that the banner click can search the adapter's current listItems.
     */
    inner class MultibuyBannerViewHolder(val binding: ItemMultibuyBannerBinding): RecyclerView.ViewHolder(binding.root) {
        fun setListeners(clickListener: ((Ticket?) -> Unit)?, closeClickListener: (() -> Unit)?) {
            binding.root.setOnClickListener {
                // The banner click passes the first ticket of the first listed ticket group in
                // which any ticket has a non-null bundleDiscountSettingsList. It passes null if no
                // group qualifies.
                clickListener?.invoke(listItems.filterIsInstance<TicketListItem.ListTicket>().map { it.ticketGroup }.firstOrNull { group -> group.tickets?.ticket?.any { it.bundleDiscountSettingsList != null } == true }?.tickets?.ticket?.firstOrNull())
            }
            binding.image.setOnClickListener {
                closeClickListener?.invoke()
            }
        }
    }

    /**
     * The view type numbers must match the branches in onCreateViewHolder. Static, dynamic and
     * suggested tickets use types 0, 1 and 6, but each of these builds the same view.
     */
    override fun getItemViewType(position: Int): Int {
        val listItem = listItems[position]
        return when (listItem) {
            is TicketListItem.NoReturnTicketsPlaceholder -> 4
            is TicketListItem.NoSingleTicketsPlaceholder -> 3
            is TicketListItem.ListTicket.StaticTicket -> 0
            is TicketListItem.ListTicket.DynamicTicket -> 1
            is TicketListItem.DurationCategoryFooter -> 2
            is TicketListItem.MultibuyBanner -> 5
            is TicketListItem.SuggestedTicket -> 6
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> ViewHolder(JPTicketToBuyView(parent.context))
            1 -> ViewHolder(JPTicketToBuyView(parent.context))
            // The click listener is copied into the holder once, at creation.
            // setDurationCategoryClickListener must therefore be called before the footer is first
            // created, or a recycled footer keeps the earlier value.
            2 -> DurationCategoryViewHolder.from(parent).apply {
                this.setDurationCategoryClickedListener(durationCategoryClickListener)
            }
            3, 4 -> NoTicketsViewHolder(createPlaceholderView(parent.context))
            5 -> MultibuyBannerViewHolder(ItemMultibuyBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            6 -> ViewHolder(JPTicketToBuyView(parent.context))
            else -> throw IllegalArgumentException("Not supported View Type in RecyclerViewAdapter")
        }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tickItem = listItems[position]
        when (tickItem) {
            is TicketListItem.ListTicket -> {
                // This cast assumes the ticket view types built a ViewHolder wrapping a
                // JPTicketToBuyView. Any other holder here throws a ClassCastException.
                val jpTicketToBuyView = (holder as? ViewHolder)?.cardView as JPTicketToBuyView
                setupTicketView(
                    ticketGroup = tickItem.ticketGroup,
                    view = jpTicketToBuyView,
                )
                // Click handlers are only attached when a basket listener is set. The completion
                // callback hides the view's progress bar once the basket call finishes.
                addToBasketListener?.run {
                    jpTicketToBuyView.setTicketClickListener {
                        this.onAddToBasketClicked(
                            ticket = null,
                            ticketGroup = tickItem.ticketGroup
                        ) {
                            jpTicketToBuyView.setProgressBarVisible(false)
                        }
                    }
                    jpTicketToBuyView.setTermsAndConditionsClickListener {
                        this.onTicketAddedToBasket(
                            ticket = null,
                            ticketGroup = tickItem.ticketGroup,
                            defaultEmail = null
                        )
                    }
                }
            }

            is TicketListItem.SuggestedTicket -> {
                val jpTicketToBuyView = (holder as? ViewHolder)?.cardView as JPTicketToBuyView
                setupTicketView(
                    ticketGroup = tickItem.ticket.second,
                    view = jpTicketToBuyView,
                    busStops = tickItem.ticket.first.filterNotNull(),
                )
                // Suggested ticket content can change height after binding, so the height is
                // recomputed now and again whenever the view reports an item change.
                holder.itemView.fixMeasuredHeight()
                jpTicketToBuyView.setOnItemChangedListener {
                    holder.itemView.fixMeasuredHeight()
                }
                addToBasketListener?.run {
                    jpTicketToBuyView.setTicketClickListener {
                        this.onAddToBasketClicked(
                            ticket = null,
                            ticketGroup = tickItem.ticket.second
                        ) {
                            jpTicketToBuyView.setProgressBarVisible(false)
                        }
                    }
                    jpTicketToBuyView.setTermsAndConditionsClickListener {
                        this.onTicketAddedToBasket(
                            ticket = null,
                            ticketGroup = tickItem.ticket.second,
                            defaultEmail = null
                        )
                    }
                }
            }

            is TicketListItem.DurationCategoryFooter -> filters?.run {
                if (holder is DurationCategoryViewHolder) {
                    holder.bind(this, R.string.xno_tickets_for_your_chosen_dates, currentLocation)
                }
            }

            TicketListItem.NoSingleTicketsPlaceholder -> {
                if (holder is NoTicketsViewHolder) {
                    (holder.placeholder as TextView).setText(R.string.no_single_tickets)
                }
            }
            TicketListItem.NoReturnTicketsPlaceholder -> {
                if (holder is NoTicketsViewHolder) {
                    (holder.placeholder as TextView).setText(R.string.no_return_tickets)
                }
            }
            TicketListItem.MultibuyBanner -> {

                // Closing the banner notifies the external callback and removes the banner from
                // listItems directly, without a rebuild. A later rebuildItems adds it again if
                // shouldShowMultibuyBanner is still true.
                val closeListener: () -> Unit = {
                    multibuyBannerCloseClickListener?.invoke()
                    listItems.removeIf { it is TicketListItem.MultibuyBanner }
                    notifyDataSetChanged()
                }

                if (holder is MultibuyBannerViewHolder) {
                    holder.setListeners(multibuyBannerClickListener, closeListener)
                }
            }
        }
    }

    // Sets the view to its full measured height once it has been laid out
    private fun View.fixMeasuredHeight() {
        // post defers the work until after layout, when width is known. The view is then measured
        // at its exact current width with unbounded height to find the height its content needs.
        post {
            measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            // The height follows the content, growing or shrinking as needed.
            if (measuredHeight != height) {
                // Only changing the height when it differs avoids a layout request on every bind.
                layoutParams = layoutParams.apply { height = measuredHeight }
            }
        }
    }

    fun setAddToBasketListener(addToBasketListener: AddToBasketListener) {
        this.addToBasketListener = addToBasketListener
    }

    /**
     * This triggers no refresh; the new location appears the next time the footer is bound.
     */
    fun setCurrentLocation(location: String?) {
        this.currentLocation = location
    }

    fun setDurationCategoryClickListener(durationCategoryClickListener: DurationCategoryClickListener) {
        this.durationCategoryClickListener = durationCategoryClickListener
    }

    /**
     * Setting the loaded flag lets rebuildItems show a placeholder when the selected category has
     * no tickets.
     */
    fun setDynamicCategoryGroups(dynamicTickets: List<DurationCategoryGroup>) {
        this.dynamicCategoryGroups = dynamicTickets
        this.dynamicTicketsLoaded = true
        rebuildItems()
    }

    fun setFilters(filters: List<FilterItem>?) {
        this.filters = filters
        rebuildItems()
    }

    /**
     * The passenger filters only affect how ticket views are drawn, not which items exist, so a
     * redraw without a rebuild is enough.
     */
    fun setPassengerClassData(data: PassengerClassFilters?) {
        this.searchedPassengerClassFilters = data
        notifyDataSetChanged() // re-draw views
    }

    fun setSuggestedTickets(tickets: List<Pair<List<Service?>, TicketGroup>>) {
        this.suggestedTickets = tickets
        rebuildItems()
    }

    fun setTickets(ticketGroups: List<TicketGroup>) {
        this.tickets = ticketGroups
        rebuildItems()
    }

    private fun setupTicketView(
        ticketGroup: TicketGroup,
        view: JPTicketToBuyView,
        busStops: List<Service>? = null,
    ) {
        val groupTickets = ticketGroup.tickets?.ticket
        val firstGroupTicket = groupTickets?.firstOrNull()
        // containsMixedAdult is true when the group includes an Adult ticket and its set of
        // passenger classes differs from the searched classes. For example, {Adult, Child} against
        // a search for {Adult} gives true. When no search filters are set, any group containing
        // Adult gives true.
        val containsMixedAdult = groupTickets?.map { it.ticketPassengerClass }?.toSet()?.let {
            it.contains(Code.Adult) && it != searchedPassengerClassFilters?.map?.keys?.toSet()
        } ?: false
        // This is true only when tickets exist and none has the Group class. Combined with the
        // size check below, a group of one Adult and one Child shows a price breakdown, while a
        // single ticket or any Group ticket hides it.
        val mixedPassengersWithIncludedAdult = groupTickets?.any { it.ticketPassengerClass == Code.Group }?.not() ?: false

        view.setupView(
            title = ticketGroup.ticketName,
            fareType = firstGroupTicket?.durationCategory?.value,
            fullPrice = getGroupPriceText(ticketGroup),
            subtitle = ticketGroup.ticketValidityDescription,
            validPeriod = getTicketPeriodText(firstGroupTicket),
            operatorName = getPassengerSummary(ticketGroup),
            isPriceBreakdownVisible = (groupTickets?.size ?: 0) > 1 && mixedPassengersWithIncludedAdult,
            adultFareInfoVisible = containsMixedAdult
        )

        busStops?.run { view.setupBusInfo(this) }

        // The bundle discount section is shown only when multibuy is enabled and the first ticket
        // has discount settings. Otherwise it is explicitly hidden so that a recycled view does
        // not keep an earlier ticket's section.
        if (multibuyEnabled && firstGroupTicket?.bundleDiscountSettingsList != null)
            view.setupBundleDiscount(firstGroupTicket, multibuyClickListener)
        else
            view.hideMultibuy()

        // One breakdown row is added for each ticket in the group, each with its own passenger
        // class and price.
        groupTickets?.forEach {
            view.addPriceBreakdown(
                passengerType = it.ticketPassengerClass?.toString(context),
                pricePerPerson = it.ticketPrice.getPriceString(context),
                passengerClassFilters = searchedPassengerClassFilters
            )
        }

        view.loadCorporateLogo(firstGroupTicket?.corporateLogo, imageLoader)
    }

    private fun createPlaceholderView(context: Context) = SCTextView(context).apply {
         gravity = Gravity.CENTER
         textSize = 16f
         layoutParams = ViewGroup.LayoutParams(
             ViewGroup.LayoutParams.MATCH_PARENT,
             ViewGroup.LayoutParams.WRAP_CONTENT
         )
         setPadding(
             32.dpToPx(context),
             4.dpToPx(context),
             32.dpToPx(context),
             4.dpToPx(context)
         )
     }

    /**
     * The price is the sum of all ticket prices in the group, or 0 when the group has no ticket
     * list. This total is both the displayed price and the sort key.
     */
    private fun getGroupPrice(group: TicketGroup): Float =
        group.tickets?.ticket?.map { it.ticketPrice }?.sum() ?: 0f

    /**
     * Tickets are counted per passenger class. A ticket with a null class throws a
     * NullPointerException because of the !! operator.
     */
    private fun getPassengerSummary(group: TicketGroup): String {
        val filters = PassengerClassFilters()
        group.tickets?.ticket?.map { it.ticketPassengerClass }?.forEach {
            filters[it!!] = (filters[it] ?: 0) + 1
        }
        // When there is more than one class, such as two Adult tickets and one Child ticket, the
        // generic total label is used. With a single class, the class-specific label is used.
        return if(filters.ticketsPerPassengerClass.size > 1)
            getTotalQuantityLabel(filters.totalQuantity)
        else getPassengerClassLabel(filters)
    }

    private fun getPassengerClassLabel(filters: PassengerClassFilters?): String {
        val quantity = filters?.totalQuantity ?: 0
        // The plural resource is chosen from the first recorded class. An empty filter falls to
        // the generic passengers plural with quantity 0.
        val resNumber = when (filters?.ticketsPerPassengerClass?.firstOrNull()?.passengerClass) {
            Code.Adult -> R.plurals.adult_per_ticket
            Code.Child -> R.plurals.child_per_ticket
            Code.Concession -> R.plurals.concession_per_ticket
            Code.Senior -> R.plurals.senior_per_ticket
            Code.Student -> R.plurals.student_per_ticket
            Code.YoungPerson -> R.plurals.young_person_per_ticket
            Code.Group -> R.plurals.group_per_ticket
            else -> R.plurals.passengers_per_ticket
        }
        // The quantity is passed twice: once to choose the plural form and once as the format
        // argument.
        return context.resources.getQuantityString(resNumber, quantity, quantity)
    }

    private fun getTotalQuantityLabel(quantity: Int) = context.resources.getQuantityString(R.plurals.passengers_per_ticket, quantity, quantity)

    private fun getGroupPriceText(group: TicketGroup): String =
        getGroupPrice(group).getPriceString(context)

    /**
     * A null ticket takes the validity-text branch.
     */
    private fun getTicketPeriodText(ticket: Ticket?): String? =
        if (ticket?.isFixedPeriodTicket == true) {
            DateUtils().getFixedPeriodLabel(context, ticket)
        } else {
            DateUtils().getTicketValidityText(context, ticket, true)
        }

    private fun hasFilters() = !filters.isNullOrEmpty()

    private fun hasTickets() = !tickets.isNullOrEmpty()

    private fun getDynamicTicketsForSelectedFilter(): List<TicketGroup> {
        val selectedTab = getSelectedDurationCategory()
        return dynamicCategoryGroups
            ?.firstOrNull { it -> it.durationCategoryGroupName == selectedTab }
            ?.ticketGroupsList
            ?.ticketGroups
            ?: emptyList()
    }

    private fun getSelectedDurationCategory(): String {
        // The label is uppercased so it can be compared with durationCategoryGroupName and with
        // the "SINGLE" and "RETURN" checks. Null filters give an empty string, but a non-null list
        // with no selected item makes first throw a NoSuchElementException.
        return filters?.first { it.isSelected }?.label?.uppercase() ?: ""
    }

    private fun sortListTicketsByPrice() {
        // Only ListTicket items survive, so this is only valid while the list contains nothing but
        // tickets. rebuildItems calls it before adding the placeholder, footer, banner or
        // suggested items.
        val filteredList = listItems.filterIsInstance<TicketListItem.ListTicket>()
        // sortedWith is stable, so groups with equal total prices keep their order, with static
        // tickets before dynamic ones.
        val sortedList = filteredList.sortedWith { ticket1, ticket2 ->
            val price1 = getGroupPrice(ticket1.ticketGroup)
            val price2 = getGroupPrice(ticket2.ticketGroup)
            compareValues(price1, price2)
        }
        listItems = sortedList.toMutableList()
    }

    /**
     * Items are built in this order: static tickets, dynamic tickets for the selected category, an
     * optional placeholder, an optional footer, an optional banner and then suggested tickets.
     * Static tickets are only sorted by price when dynamic tickets were added.
     */
    private fun rebuildItems() {
        listItems.clear()
        if (hasTickets()) {
            tickets?.let { ticketGroups ->
                listItems.addAll(ticketGroups.map { TicketListItem.ListTicket.StaticTicket(it) })
            }
        }
        getDynamicTicketsForSelectedFilter()
            .takeIf { it.isNotEmpty() }
            ?.let {
                listItems.addAll(it.map { group -> TicketListItem.ListTicket.DynamicTicket(group) })
                sortListTicketsByPrice()
            }
        // The placeholder only appears once dynamic data has loaded, the list is still empty, and
        // the SINGLE or RETURN tab is selected. Any other tab gets no placeholder.
        if (dynamicTicketsLoaded && listItems.isEmpty()) {
            val selectedTab = getSelectedDurationCategory()
            val placeholder = when {
                selectedTab == "SINGLE" -> TicketListItem.NoSingleTicketsPlaceholder
                selectedTab == "RETURN" -> TicketListItem.NoReturnTicketsPlaceholder
                else -> null
            }
            placeholder?.let { listItems.add(it) }
        }
        if (hasFilters()) {
            listItems.add(TicketListItem.DurationCategoryFooter)
        }

        // The banner qualifies only if some ticket has a non-empty nested discount list. This is a
        // stricter check than the non-null check used for each ticket view and for the banner
        // click.
        val containsMultibuyDynamic = listItems
            .filterIsInstance<TicketListItem.ListTicket.DynamicTicket>()
            .map { it.ticketGroup.tickets?.ticket }
            .any { list -> list?.any { it.bundleDiscountSettingsList?.bundleDiscountSettingsList?.isNotEmpty() == true } == true }

        val containsMultibuyStatic = listItems
            .filterIsInstance<TicketListItem.ListTicket.StaticTicket>()
            .map { it.ticketGroup.tickets?.ticket }
            .any { list -> list?.any { it.bundleDiscountSettingsList?.bundleDiscountSettingsList?.isNotEmpty() == true } == true }

        if (multibuyEnabled && shouldShowMultibuyBanner && (containsMultibuyDynamic || containsMultibuyStatic)) {
            // The banner is inserted after the first item. This index always exists because the
            // condition requires at least one ticket in the list.
            listItems.add(1, TicketListItem.MultibuyBanner)
        }

        // Suggested tickets are always appended last, after the footer, and are never part of the
        // price sort.
        if (suggestedTicketsEnabled) {
            suggestedTickets?.let { suggestedTickets ->
                if (suggestedTickets.isNotEmpty()) {
                    listItems.addAll(suggestedTickets.map { TicketListItem.SuggestedTicket(it) })
                }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * This searches only static and dynamic tickets, not suggested ones, and returns the first
     * group containing a ticket with that UUID. It returns -1 when no ticket matches.
     */
    fun getTicketPosition(ticketUuid: String) =
        listItems
            .indexOfFirst { (it as? TicketListItem.ListTicket)?.ticketGroup?.tickets?.ticket?.any { ticket -> ticket.ticketUuid == ticketUuid } ?: false }

    /**
     * Only items with a currently laid-out holder are reported. Each group is keyed by its first
     * ticket and mapped to whether it is fully visible within root, paired with its adapter
     * position. Groups without tickets are skipped.
     */
    fun getTicketVisibility(recyclerView: RecyclerView, root: View): Map<Ticket, Pair<Boolean, Int>> {
        val visibilityMap = HashMap<Ticket, Pair<Boolean, Int>>()
        listItems.forEachIndexed { index, item ->
            val view = recyclerView.findViewHolderForLayoutPosition(index)
            if (view is ViewHolder && item is TicketListItem.ListTicket && view.itemView is JPTicketToBuyView) {
                val ticket = item.ticketGroup.tickets?.ticket?.firstOrNull() ?: return@forEachIndexed

                visibilityMap[ticket] = view.itemView.isCompletelyVisibleOnScreen(root) to view.absoluteAdapterPosition
            }
        }
        return visibilityMap
    }

    /**
     * This returns the visibility of the first laid-out banner holder found. It returns false when
     * the banner is absent or not laid out.
     */
    fun isMultibuyBannerVisible(recyclerView: RecyclerView, root: View): Boolean {
        listItems.forEachIndexed { index, item ->
            val view = recyclerView.findViewHolderForLayoutPosition(index)
            if (view is MultibuyBannerViewHolder && item is TicketListItem.MultibuyBanner) {
                return view.itemView.isCompletelyVisibleOnScreen(root)
            }
        }
        return false
    }

    class DurationCategoryViewHolder(private val binding: ItemBottomDurationCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var durationCategoryClickedListener: DurationCategoryClickListener? = null

        companion object {
            fun from(parent: ViewGroup): DurationCategoryViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemBottomDurationCategoryBinding.inflate(layoutInflater, parent, false)
                return DurationCategoryViewHolder(binding)
            }
        }

        fun setDurationCategoryClickedListener(listener: DurationCategoryClickListener?) {
            this.durationCategoryClickedListener = listener
        }

        /**
         * The title is formatted with the location only when one is given; otherwise the plain
         * string is used.
         */
        fun bind(filterItems: List<FilterItem>, @StringRes title: Int, location: String?) {
            with(binding) {
                durationCategoryTitle.text = with(root.context) {
                    if (location.isNullOrEmpty())
                        getString(title)
                    else
                        getString(title, location)
                }

                // Old buttons are cleared on every bind so that a recycled footer does not
                // accumulate buttons. Only unselected categories get a button.
                durationCategoryContainer.removeAllViews()
                val filters = filterItems.filter { !it.isSelected }.map { it.label }
                filters.forEach {
                    val button = TwoStyleButton(root.context).apply {
                        setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.background_default_button, context.theme))
                        isSelected = false
                        maxLines = 1
                        text = it
                        setOnClickListener { buttonView ->
                            val buttonText = (buttonView as TwoStyleButton).text.toString()
                            // The clicked filter is found by comparing the button text with
                            // labels, so when two filters share a label, the first match wins.
                            filterItems.firstOrNull { it.label == buttonText }?.let {
                                durationCategoryClickedListener?.setDurationCategoryClickedListener(it)
                            }
                        }
                    }
                    val layoutParams = FlowLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // These margin values are passed straight to setMargins, which takes
                        // pixels, so they are not scaled by density.
                        setMargins(8,8, 8, 8)
                    }
                    durationCategoryContainer.addView(button, layoutParams)
                }
            }
        }
    }

}
