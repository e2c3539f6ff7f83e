/*
 * Builds the flat row list for a ticket purchase screen in a RecyclerView and binds each row to a
 * view. Callers feed in static ticket groups, dynamic groups per duration category, filter chips
 * and passenger-class data, and each data setter except the passenger-class and location ones
 * calls rebuildItems. rebuildItems turns that state into ticketListItems: tickets first, then
 * optionally a placeholder, the category footer and a multibuy banner. View types, binding and the
 * visibility and position queries all index into that same list, so it must only change through
 * rebuildItems or the banner close path, each followed by a notify call.
 */
package com.brivivel.sydera.views.buy

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.RequestManager
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ItemBottomDurationCategoryBinding
import com.brivivel.sydera.databinding.ItemMultibuyBannerBinding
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
import com.brivivel.sydera.views.planner.ticket.TicketToBuyView
import java.util.Locale

/**
 * Setters must run on the main thread because every change ends in a notify call.
 * shouldShowMultibuyBanner is read only when the list is rebuilt.
 */
class BuyTicketsAdapter(
    private val context: Context,
    private val imageLoader: RequestManager,
    private val multibuyEnabled: Boolean,
    var shouldShowMultibuyBanner: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Static groups from setTickets, listed in the order given unless dynamic tickets force a
     * price sort.
     */
    private var ticketGroups: List<TicketGroup>? = null
    /**
     * Dynamic groups keyed by category name; only the group matching the selected filter is shown.
     */
    private var dynamicCategoryGroups: List<DurationCategoryGroup>? = null
    private var filters: List<FilterItem>? = null
    private var currentLocation: String? = null
    var searchedPassengerClassFilters: PassengerClassFilters? = null
    private var addToBasketListener: AddToBasketListener? = null
    private var durationCategoryClickListener: DurationCategoryClickListener? = null
    /**
     * Separates "not loaded yet" from "loaded but empty", so the no-tickets placeholder never
     * appears before setDynamicCategoryGroups has run; reset clears it again.
     */
    private var dynamicTicketsLoaded = false
    var multibuyClickListener: ((Ticket) -> Unit)? = null
    var multibuyBannerClickListener: ((Ticket?) -> Unit)? = null
    var multibuyBannerCloseClickListener: (() -> Unit)? = null

    /**
     * Row model: each subtype maps to one view type in getItemViewType, and the objects without
     * data are used as markers only.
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
    }

    /**
     * The single source for positions; sortTicketsByPrice replaces the list object instead of
     * editing it in place.
     */
    private var ticketListItems = mutableListOf<TicketListItem>()

    private fun hasFilters() = !filters.isNullOrEmpty()

    private fun hasTickets() = !ticketGroups.isNullOrEmpty()

    /**
     * Only runs while the list holds nothing but tickets, so filterIsInstance drops no rows here.
     * sortedWith is stable, so at equal totals static tickets stay ahead of dynamic ones; e.g.
     * totals 4.0, 2.5, 4.0 become 2.5, 4.0, 4.0 with the first 4.0 kept ahead.
     */
    private fun sortTicketsByPrice() {
        this.ticketListItems =
            ticketListItems.filterIsInstance<TicketListItem.ListTicket>()
                .sortedWith { o1, o2 -> getTotalPrice(o1.ticketGroup).compareTo(getTotalPrice(o2.ticketGroup)) }
                .toMutableList<TicketListItem>()
    }

    /**
     * Order matters: tickets, then sort, then placeholder, then footer, then banner. Sorting after
     * the footer or banner had been added would drop them, because the sort keeps ticket rows
     * only.
     */
    private fun rebuildItems() {
        ticketListItems.clear()

        if (hasTickets()) {
            ticketGroups?.forEach { tickets ->
                ticketListItems.add(
                    TicketListItem.ListTicket.StaticTicket(tickets)
                )
            }
        }

        // Dynamic tickets are only visible if a filter is available
        val dynamicTickets = getDynamicTicketsForSelectedFilter()
        if (dynamicTickets.isNotEmpty()) {
            dynamicTickets.forEach { tickets ->
                ticketListItems.add(
                    TicketListItem.ListTicket.DynamicTicket(tickets)
                )
            }

            // Static tickets are sorted by price only when at least one dynamic ticket is present;
            // otherwise they keep the caller's order.
            sortTicketsByPrice()
        }

        // The placeholder is added only when both sources produced nothing, and only for the
        // SINGLE and RETURN categories; any other selection leaves the list empty here.
        if (dynamicTicketsLoaded && ticketListItems.isEmpty()) {
            val placeHolder = when (getSelectedDurationCategory()) {
                "SINGLE" -> TicketListItem.NoSingleTicketsPlaceholder
                "RETURN" -> TicketListItem.NoReturnTicketsPlaceholder
                else -> null
            }
            placeHolder?.let { ticketListItems.add(it) }
        }

        // The footer is always last when filters exist, even if there are no tickets.
        if (hasFilters()) {
            ticketListItems.add(TicketListItem.DurationCategoryFooter)
        }

        // Both checks want a non-empty settings list, not just a non-null one; a ticket group
        // without tickets counts as false through the elvis.
        val hasDynamicBundleDiscounts = ticketListItems.any { ticket ->
            ticket is TicketListItem.ListTicket.DynamicTicket && ticket.ticketGroup.tickets?.ticket?.any { !it.bundleDiscountSettingsList?.bundleDiscountSettingsList.isNullOrEmpty() } ?: false
        }
        val hasPlannerBundleDiscounts = ticketListItems.any { ticket ->
            ticket is TicketListItem.ListTicket.StaticTicket && ticket.ticketGroup.tickets?.ticket?.any { !it.bundleDiscountSettingsList?.bundleDiscountSettingsList.isNullOrEmpty() } ?: false
        }
        // The banner is shown right after the first ticket
        if (multibuyEnabled && shouldShowMultibuyBanner && (hasDynamicBundleDiscounts || hasPlannerBundleDiscounts)) {
            // Safe at index 1 because the discount checks above require at least one ticket row,
            // so the list size is at least 1.
            ticketListItems.add(1, TicketListItem.MultibuyBanner)
        }

        notifyDataSetChanged()
    }

    /**
     * Returns an empty list when no groups are loaded, no filters exist or no group name equals
     * the selected label, so callers never handle null.
     */
    private fun getDynamicTicketsForSelectedFilter(): List<TicketGroup> {
        val selectedDurationCategory = getSelectedDurationCategory()
        return dynamicCategoryGroups
            ?.find { it.durationCategoryGroupName == selectedDurationCategory }
            ?.ticketGroupsList
            ?.ticketGroups
            .orEmpty()
    }

    private fun getSelectedDurationCategory(): String {
        // Uppercasing with Locale.ROOT keeps the match against "SINGLE", "RETURN" and group names
        // independent of the device language. A null filter list gives an empty string, which
        // matches neither placeholder branch.
        return filters?.first { it.isSelected }?.label?.uppercase(Locale.ROOT) ?: ""
    }

    fun setTickets(ticketGroups: List<TicketGroup>) {
        this.ticketGroups = ticketGroups
        rebuildItems()
    }

    /**
     * Only stored; it shows up when the footer is next bound, since no notify call happens here.
     */
    fun setCurrentLocation(currentLocation: String?) {
        this.currentLocation = currentLocation
    }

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
     * Rebinds rows without rebuilding, because passenger classes affect how ticket views look but
     * not which rows exist.
     */
    fun setPassengerClassData(filters: PassengerClassFilters?) {
        this.searchedPassengerClassFilters = filters
        notifyDataSetChanged()
    }

    /**
     * Clears every data source and the loaded flag, so no placeholder shows until dynamic tickets
     * arrive again. Listeners and currentLocation are kept.
     */
    fun reset() {
        ticketGroups = null
        dynamicCategoryGroups = null
        filters = null
        dynamicTicketsLoaded = false
        rebuildItems()
    }

    override fun getItemCount() = ticketListItems.size

    /**
     * The else branch covers DurationCategoryFooter and gives it TYPE_FILTERS.
     */
    override fun getItemViewType(position: Int): Int {
        return when (ticketListItems[position]) {
            is TicketListItem.ListTicket.StaticTicket -> TYPE_STATIC_TICKET
            is TicketListItem.ListTicket.DynamicTicket -> TYPE_DYNAMIC_TICKET
            is TicketListItem.NoSingleTicketsPlaceholder -> TYPE_NO_TICKETS_SINGLE
            is TicketListItem.NoReturnTicketsPlaceholder -> TYPE_NO_TICKETS_RETURN
            is TicketListItem.MultibuyBanner -> TYPE_MULTIBUY_BANNER
            else -> TYPE_FILTERS
        }
    }

    /**
     * Rows are recycled, so every bind sets the listeners again with the current item's group
     * rather than the group the holder was created for.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = ticketListItems[position]
        when (item) {
            is TicketListItem.ListTicket -> {
                val ticketView = (holder as? ViewHolder)?.cardView as TicketToBuyView
                setupTicketView(item.ticketGroup, ticketView)
                addToBasketListener?.let { addToBasketListener ->
                    ticketView.setTicketClickListener { addToBasketListener.onAddToBasketClicked(ticket = null, ticketGroup = item.ticketGroup) { ticketView.setProgressBarVisible(false) } }
                    ticketView.setTermsAndConditionsClickListener { addToBasketListener.onTicketAddedToBasket(ticket = null, ticketGroup = item.ticketGroup, defaultEmail = null) }
                }
            }
            is TicketListItem.DurationCategoryFooter -> {
                // Skipped when filters are null, though the footer row only exists when filters
                // are non-empty at rebuild time.
                filters?.let {
                    val durationCategoryViewHolder = holder as? DurationCategoryViewHolder
                    durationCategoryViewHolder?.bind(it, R.string.filter_dynamic_purchase_header, currentLocation = currentLocation)
                }
            }
            is TicketListItem.NoSingleTicketsPlaceholder -> {
                val noTicketsViewHolder = holder as? NoTicketsViewHolder
                noTicketsViewHolder?.placeholder?.setText(R.string.filter_dynamic_purchase_no_single_tickets)
            }
            is TicketListItem.NoReturnTicketsPlaceholder -> {
                val noTicketsViewHolder = holder as? NoTicketsViewHolder
                noTicketsViewHolder?.placeholder?.setText(R.string.filter_dynamic_purchase_no_return_tickets)
            }

            is TicketListItem.MultibuyBanner -> {
                val viewHolder = holder as? MultibuyBannerViewHolder
                // The close action routes through onMultibuyBannerClose so the list and the
                // external listener stay in step.
                viewHolder?.setListeners(multibuyBannerClickListener) {
                    onMultibuyBannerClose()
                }
            }
        }
    }

    private fun isMultibuyBanner(it: TicketListItem) = it is TicketListItem.MultibuyBanner

    /**
     * The outside listener runs before the row is removed. shouldShowMultibuyBanner is not changed
     * here, so a later rebuildItems adds the banner again unless the caller clears that flag.
     */
    private fun onMultibuyBannerClose() {
        multibuyBannerCloseClickListener?.invoke()
        ticketListItems.removeIf { isMultibuyBanner(it) }
        notifyDataSetChanged()
    }

    /**
     * Fills one ticket card from its group; the first ticket supplies the duration label,
     * validity, bundle discount and logo, while the price and passenger summary cover all tickets.
     */
    private fun setupTicketView(ticketGroup: TicketGroup, ticketView: TicketToBuyView) {
        val firstTicket: Ticket? = ticketGroup.tickets?.ticket?.firstOrNull()
        var hasMixedPassengerClass = false

        ticketGroup.tickets?.ticket?.let { tickets ->
            val passengerClasses = tickets.map { ticket -> ticket.ticketPassengerClass }.toSet()
            // Set comparison against the searched classes: tickets {Adult, Child} with only Adult
            // searched gives true. With no searched filters the right side is null, so any group
            // containing an adult is flagged.
            if (passengerClasses.contains(PassengerClass.Code.Adult) && passengerClasses != searchedPassengerClassFilters?.map?.keys?.toSet()) {
                hasMixedPassengerClass = true
            }
        }

        // True when the tickets exist and none of them is a group ticket
        val isGroupBooking = ticketGroup.tickets?.ticket?.any { ticket -> ticket.ticketPassengerClass == PassengerClass.Code.Group } == false

        // hasPriceBreakdown parses as (size ?: 0) > 1 && isGroupBooking; three non-group tickets
        // give true, one ticket or a missing list gives false.
        ticketView.setupView(
            headline = ticketGroup.ticketName,
            priceText = firstTicket?.durationCategory?.value,
            description = getPriceString(ticketGroup),
            subtitle = ticketGroup.ticketValidityDescription,
            validPeriod = getValidityString(firstTicket),
            summary = getPassengerCountForGroup(ticketGroup),
            hasPriceBreakdown = ticketGroup.tickets?.ticket?.size ?: 0 > 1 && isGroupBooking,
            isFromSuggestion = hasMixedPassengerClass
        )
        // The else branch matters for recycled cards, which could otherwise keep a multibuy layout
        // from an earlier group.
        if (multibuyEnabled && firstTicket?.bundleDiscountSettingsList != null) {
            ticketView.setupBundleDiscount(firstTicket, multibuyClickListener)
        } else {
            ticketView.hideMultibuyLayout()
        }
        // Adds one breakdown line per ticket, not per class, so two adult tickets add two lines.
        ticketGroup.tickets?.ticket?.forEach { aTicket ->
            ticketView.setPriceBreakdownText(aTicket.ticketPassengerClass?.toString(context), aTicket.ticketPrice.getPriceString(context), searchedPassengerClassFilters)
        }

        ticketView.loadCorporateLogo(firstTicket?.corporateLogo, imageLoader)
    }

    /**
     * A null ticket goes to the validity branch and is passed through as null.
     */
    private fun getValidityString(firstTicket: Ticket?): String? {
        return if (firstTicket?.isFixedPeriodTicket == true) {
            DateUtils().getFixedPeriodLabel(context, firstTicket)
        } else {
            DateUtils().getTicketValidityText(context, firstTicket, true)
        }
    }

    private fun getPriceString(ticketGroup: TicketGroup): String {
        val totalPrice = getTotalPrice(ticketGroup)
        return totalPrice.getPriceString(context)
    }

    /**
     * Sums every ticket price in the group; a missing list gives 0f. For example 2.50 + 1.25 gives
     * 3.75, which is also the sort key in sortTicketsByPrice.
     */
    private fun getTotalPrice(ticketGroup: TicketGroup): Float {
        return ticketGroup.tickets?.ticket?.map { it.ticketPrice }?.sum() ?: 0f
    }

    /**
     * Counts tickets per class in a fresh PassengerClassFilters. For example two adult tickets
     * give one entry, so the adult plural with 2 is used; an adult and a child give two entries
     * and the generic count with 2.
     */
    private fun getPassengerCountForGroup(ticketGroup: TicketGroup): String {
        val info = PassengerClassFilters()
        ticketGroup.tickets?.ticket?.mapNotNull { it.ticketPassengerClass }?.forEach { passengerClass ->
            info.set(passengerClass, info.get(passengerClass) + 1)
        }
        if (info.ticketsPerPassengerClass.size > 1) {
            return getDefaultQuantityString(info.totalQuantity)
        }
        return getPassengerCountString(info)
    }

    /**
     * The plural resource is chosen from the first class entry and any unmatched or missing class
     * falls back to the generic count. The quantity is passed twice, once to pick the plural form
     * and once as the format argument.
     */
    private fun getPassengerCountString(info: PassengerClassFilters?): String {
        val quantity = info?.totalQuantity ?: 0
        return context.resources.getQuantityString(
            when (info?.ticketsPerPassengerClass?.firstOrNull()?.passengerClass) {
                PassengerClass.Code.Adult -> R.plurals.passenger_class_adult
                PassengerClass.Code.Child -> R.plurals.passenger_class_child
                PassengerClass.Code.Concession -> R.plurals.passenger_class_concession
                PassengerClass.Code.Group -> R.plurals.passenger_class_group
                PassengerClass.Code.Senior -> R.plurals.passenger_class_senior
                PassengerClass.Code.Student -> R.plurals.passenger_class_student
                PassengerClass.Code.YoungPerson -> R.plurals.passenger_class_young_person
                else -> R.plurals.passenger_count_simple
            },
            quantity,
            quantity
        )
    }

    private fun getDefaultQuantityString(quantity: Int): String {
        return context.resources.getQuantityString(R.plurals.passenger_count_simple, quantity, quantity)
    }

    /**
     * Returns the row index of the first ticket group holding a ticket with this uuid, or -1 from
     * indexOfFirst when none matches.
     */
    fun getPositionOfTicketUuid(ticketUuid: String): Int {
        return ticketListItems.indexOfFirst {
            it is TicketListItem.ListTicket && it.ticketGroup.tickets?.ticket?.any { it.ticketUuid == ticketUuid } ?: false
        }
    }

    /**
     * Only rows that are currently laid out have a holder, so a banner scrolled away or not yet
     * laid out yields false. Only the first banner found is measured.
     */
    fun isMultibuyBannerVisible(recyclerView: RecyclerView, root: View): Boolean {
        ticketListItems.forEachIndexed { index, ticketListItem ->
            val viewHolder = recyclerView.findViewHolderForLayoutPosition(index)
            if (viewHolder is MultibuyBannerViewHolder) {
                if (ticketListItem is TicketListItem.MultibuyBanner) {
                    return isCompletelyVisibleOnScreen(viewHolder.itemView, root)
                }
            }
        }

        return false
    }

    /**
     * Keys are the first ticket of each group and values pair full on-screen visibility with the
     * adapter position. Groups whose rows have no laid-out holder are left out of the map.
     */
    fun getTicketVisibilityMap(recyclerView: RecyclerView, root: View): Map<Ticket, Pair<Boolean, Int>> {
        val multiBuyTicketMap = HashMap<Ticket, Pair<Boolean, Int>>()

        ticketListItems.forEachIndexed { index, ticketListItem ->
            val viewHolder = recyclerView.findViewHolderForLayoutPosition(index)
            if (viewHolder is ViewHolder) {
                if (ticketListItem is TicketListItem.ListTicket) {
                    val ticketView = viewHolder.itemView as? TicketToBuyView
                    if (ticketView != null) {
                        ticketListItem.ticketGroup.tickets?.ticket?.firstOrNull()?.let { ticket ->

                            multiBuyTicketMap[ticket] = isCompletelyVisibleOnScreen(viewHolder.itemView, root) to viewHolder.absoluteAdapterPosition
                        }
                    }
                }
            }
        }

        return multiBuyTicketMap
    }

    /**
     * Same lookup and -1 result as getPositionOfTicketUuid.
     */
    fun getIndexOfTicketUuid(ticketUuid: String): Int {
        return ticketListItems.indexOfFirst {
            it is TicketListItem.ListTicket && it.ticketGroup.tickets?.ticket?.any { it.ticketUuid == ticketUuid } ?: false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Static and dynamic tickets share one view class; the separate types only keep their
            // holders in separate recycling pools.
            TYPE_STATIC_TICKET, TYPE_DYNAMIC_TICKET -> {
                val ticketView = TicketToBuyView(parent.context)
                ViewHolder(ticketView)
            }
            TYPE_FILTERS -> {
                val holder = DurationCategoryViewHolder.create(parent)
                // The listener is copied into the holder at creation, so
                // setDurationCategoryClickListener has to be called before the footer holder is
                // first created to reach it.
                holder.setDurationCategoryClickedListener(durationCategoryClickListener)
                holder
            }
            TYPE_NO_TICKETS_RETURN, TYPE_NO_TICKETS_SINGLE -> {
                val placeHolder = createPlaceholderView(parent.context)
                NoTicketsViewHolder(placeHolder)
            }

            TYPE_MULTIBUY_BANNER -> MultibuyBannerViewHolder(ItemMultibuyBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> {
                throw IllegalArgumentException("Not supported View Type in RecyclerViewAdapter")
            }
        }
    }

    /**
     * Builds the text row for both placeholder types; the bind step sets the message.
     */
    private fun createPlaceholderView(context: Context): SCTextView {
        return SCTextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            textSize = 16f
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 32dp horizontal and 4dp vertical padding, converted per device density through
            // dpToPx.
            setPadding(32.dpToPx(context), 4.dpToPx(context), 32.dpToPx(context), 4.dpToPx(context))
        }
    }

    fun setAddToBasketListener(addToBasketListener: AddToBasketListener) {
        this.addToBasketListener = addToBasketListener
    }

    fun setDurationCategoryClickListener(durationCategoryClickListener: DurationCategoryClickListener) {
        this.durationCategoryClickListener = durationCategoryClickListener
    }

    class ViewHolder(var cardView: View) : RecyclerView.ViewHolder(cardView)

    /**
     * Inner so the click handler can read ticketListItems at click time rather than at bind time.
     */
    inner class MultibuyBannerViewHolder(val binding: ItemMultibuyBannerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setListeners(bannerClick: ((Ticket?) -> Unit)?, bannerClose: (() -> Unit)?) {
            binding.root.setOnClickListener {
                // Passes the first ticket of the first group with any non-null discount settings,
                // or null when no group qualifies.
                bannerClick?.invoke(
                    ticketListItems.filterIsInstance<TicketListItem.ListTicket>().map { it.ticketGroup }.firstOrNull { it.tickets?.ticket?.any { it.bundleDiscountSettingsList != null } == true }?.tickets?.ticket?.firstOrNull()
                )
            }
            // The image inside the banner acts as the close control, apart from the click on the
            // whole banner.
            binding.image.setOnClickListener { bannerClose?.invoke() }
        }
    }

    class NoTicketsViewHolder(val placeholder: SCTextView) : RecyclerView.ViewHolder(placeholder)

    class DurationCategoryViewHolder(private val binding: ItemBottomDurationCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var durationCategoryClickListener: DurationCategoryClickListener? = null

        fun setDurationCategoryClickedListener(durationCategoryClickListener: DurationCategoryClickListener?) {
            this.durationCategoryClickListener = durationCategoryClickListener
        }

        /**
         * The container is cleared first because recycled footers would otherwise add buttons to
         * the previous set. Only unselected filters get buttons, so the current category is never
         * offered again.
         */
        fun bind(items: List<FilterItem>, titleResId: Int, currentLocation: String?) {
            val context = itemView.context
            // The location is passed as a format argument only when present; otherwise the title
            // string is loaded without arguments.
            binding.durationCategoryTitle.text = if (currentLocation.isNullOrEmpty()) context.getString(titleResId) else context.getString(titleResId, currentLocation)
            binding.durationCategoryContainer.removeAllViews()

            items.filterNot { it.isSelected }.map { it.label }.forEach { label ->
                val button = TwoStyleButton(context).apply {
                    setBackgroundDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.two_style_button_background, context.theme))
                    isSelected = false
                    maxLines = 1
                    text = label
                    setOnClickListener { onFilterButtonClick(items, this@DurationCategoryViewHolder, it) }
                }

                binding.durationCategoryContainer.addView(button, FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // These margins are raw pixels, unlike the dp padding used for placeholders.
                    setMargins(8, 8, 8, 8)
                })
            }
        }

        /**
         * Maps the button back to its filter by label text, so with duplicate labels the first
         * matching filter wins. Unknown labels are ignored.
         */
        private fun onFilterButtonClick(items: List<FilterItem>, holder: DurationCategoryViewHolder, view: View) {
            val label = (view as TwoStyleButton).text.toString()
            val clickedFilter = items.firstOrNull { it.label == label }
            if (clickedFilter != null) {
                holder.durationCategoryClickListener?.setDurationCategoryClickedListener(clickedFilter)
            }
        }

        companion object {
            fun create(parent: ViewGroup): DurationCategoryViewHolder {
                val binding = ItemBottomDurationCategoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return DurationCategoryViewHolder(binding)
            }
        }
    }

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; any other
     * id makes onCreateViewHolder throw.
     */
    companion object {
        const val TYPE_STATIC_TICKET = 0
        const val TYPE_DYNAMIC_TICKET = 1
        const val TYPE_FILTERS = 2
        const val TYPE_NO_TICKETS_SINGLE = 3
        const val TYPE_NO_TICKETS_RETURN = 4
        const val TYPE_MULTIBUY_BANNER = 5
        /**
         * Equals the -1 that indexOfFirst returns in the uuid lookups when nothing matches.
         */
        var POSITION_NO_VIEW_FOUND = -1
    }
}
