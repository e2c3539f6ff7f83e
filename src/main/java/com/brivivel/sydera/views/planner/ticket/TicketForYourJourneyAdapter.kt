/*
 * A RecyclerView adapter that lists ticket groups as purchasable cards and, when duration
 * categories exist, adds one category row after them. setTicketInfosAndDurationCategory replaces
 * both lists and refreshes everything. getItemViewType sends positions inside ticketGroups to the
 * card layout and the trailing position to the category row. Binding a card fills it from the
 * group's tickets (summed price, passenger summary, per-ticket price breakdown) and routes its
 * clicks to addToBasketListener. Set the listeners before holders are created and bound, because
 * that is when they are read.
 */
package com.brivivel.sydera.views.planner.ticket

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.utils.TextFormatUtils
import com.brivivel.sydera.utils.isCompletelyVisibleOnScreen
import com.brivivel.sydera.views.buy.BuyTicketsAdapter
import com.brivivel.sydera.views.buy.ticketsviews.AddToBasketListener
import com.brivivel.sydera.views.buy.ticketsviews.DurationCategoryClickListener
import com.brivivel.sydera.views.common.filters.FilterItem

class TicketForYourJourneyAdapter(
    private val searchedPassengerClassFilters: PassengerClassFilters,
    private val context: Context,
    private val imageLoader: RequestManager,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null or empty means there is no trailing row, so the bind step's !! is only reached when
     * hasDurationCategories() made getItemCount include that row.
     */
    private var durationCategoryFilters: List<FilterItem>? = null
    /**
     * Read only at bind time. A card bound while this is null gets no click listeners from that
     * bind.
     */
    var addToBasketListener: AddToBasketListener? = null
    /**
     * Handed to the category holder only when it is created, so replacing this later does not
     * reach existing holders.
     */
    var durationCategoryClickListener: DurationCategoryClickListener? = null

    // Ticket groups shown as cards; a duration category row follows them when there are categories
    private var ticketGroups: List<TicketGroup>? = null

    /**
     * The view type is the layout resource id. For example, 3 groups give cards at positions 0–2,
     * and position 3 is the category row.
     */
    override fun getItemViewType(position: Int): Int {
        if (this.ticketGroups != null && position < ticketGroups!!.size) {
            return R.layout.ticket_to_buy_view
        }
        return R.layout.view_holder_available_tickets
    }

    override fun getItemCount(): Int {
        return if (this.ticketGroups != null) {
            // For example, 3 groups with categories gives 4 items; 3 groups with a null or empty
            // category list gives 3. Null groups give 0 even when categories are present.
            ticketGroups!!.size + (if (hasDurationCategories()) 1 else 0)
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            R.layout.ticket_to_buy_view -> {
                // The card view is created in code with the parent's context rather than inflated.
                val v = TicketToBuyView(parent.context)
                return ViewHolder(v)
            }
            R.layout.view_holder_available_tickets -> {
                val durationCategoryViewHolder =
                    BuyTicketsAdapter.DurationCategoryViewHolder.create(parent)
                durationCategoryViewHolder.setDurationCategoryClickedListener(
                    durationCategoryClickListener
                )
                return durationCategoryViewHolder
            }
            else -> {
                throw IllegalArgumentException("Not Type View in RecyclerViewAdapter")
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The card branch checks itemCount and view type. The category branch casts the holder
        // without a check and unwraps the filters.
        if (itemCount > position && getItemViewType(position) == R.layout.ticket_to_buy_view) {
            // Safe cast: a holder that is not a ViewHolder leaves nothing bound.
            val cardView = (holder as? ViewHolder)?.cardView as TicketToBuyView?
            cardView?.let { ticketsView ->
                this.ticketGroups?.let { ticketGroups ->
                    ticketGroups[position]?.let { ticketGroupInfo ->
                        setupTicketView(ticketGroupInfo, ticketsView)
                        // Both click lambdas capture this position's group and view, so each card
                        // reports its own group.
                        addToBasketListener?.let { tapped ->
                            ticketsView.setTicketClickListener {
                                onTicketClicked(
                                    tapped,
                                    ticketGroupInfo,
                                    ticketsView
                                )
                            }
                            ticketsView.setTermsAndConditionsClickListener {
                                onTermsAndConditionsClicked(
                                    tapped,
                                    ticketGroupInfo
                                )
                            }
                        }
                    }
                }
            }
        } else if (getItemViewType(position) == R.layout.view_holder_available_tickets) {
            (holder as BuyTicketsAdapter.DurationCategoryViewHolder).bind(
                durationCategoryFilters!!,
                R.string.ticket_list_for_your_journey_empty,
                null
            )
        }

    }

    /**
     * The lists are stored as given and the whole data set is invalidated with no diffing, so
     * every visible holder is rebound.
     */
    fun setTicketInfosAndDurationCategory(
        groups: List<TicketGroup>?,
        durationCategoryList: List<FilterItem>?
    ) {
        this.ticketGroups = groups
        this.durationCategoryFilters = durationCategoryList
        notifyDataSetChanged()
    }

    private fun onTermsAndConditionsClicked(
        tapped: AddToBasketListener,
        ticketGroupInfo: TicketGroup
    ) {
        // Only the group is forwarded; the other two arguments are passed as null.
        tapped.onTermsAndConditionsClicked(null, ticketGroupInfo, null)
    }

    private fun onTicketClicked(
        tapped: AddToBasketListener,
        ticketGroupInfo: TicketGroup,
        ticketsView: TicketToBuyView
    ) {
        // The lambda handed to the listener hides this card's progress bar, but only when the
        // listener invokes it.
        tapped.onAddToBasketClicked(null, ticketGroupInfo) { hideProgressBar(ticketsView) }
    }

    private fun hideProgressBar(ticketsView: TicketToBuyView) {
        ticketsView.setProgressBarVisible(false)
    }

    private fun setupTicketView(
        s: TicketGroup,
        ticketsToBuyView: TicketToBuyView
    ) {
        // A missing ticket list is treated as empty. The first ticket alone supplies the duration
        // category, the validity text and the logo.
        val tickets = s.tickets?.ticket ?: emptyList()
        val t = tickets.firstOrNull()
        // Mixed means the group's classes include Adult but differ from the searched classes. With
        // a search of {Adult, Child}: a group of {Adult} is mixed, {Adult, Child} is not, and
        // {Child} is not because it has no Adult.
        val isMixedTicket =
            tickets.map { it.ticketPassengerClass }.toSet()
                .contains(PassengerClass.Code.Adult) && tickets.map { it.ticketPassengerClass }
                .toSet() != searchedPassengerClassFilters.map.keys.toSet()
        // True when no ticket is Group class. The card's flag also needs more than one ticket:
        // Adult plus Child gives true, while a single Group ticket gives false.
        val isSplitPayment = tickets.none { it.ticketPassengerClass == PassengerClass.Code.Group }

        ticketsToBuyView.setupView(
            s.ticketName,
            t?.durationCategory?.value,
            getTotalPriceText(s),
            s.ticketValidityDescription,
            getValidityText(t),
            buildPassengerSummary(s),
            tickets.size > 1 && isSplitPayment,
            isMixedTicket
        )

        // One breakdown line is added per ticket, so two adult tickets add two lines.
        for (ticket in tickets) {
            ticketsToBuyView.setPriceBreakdownText(
                ticket.ticketPassengerClass?.toString(context),
                TextFormatUtils.getPriceString(context, ticket.ticketPrice),
                searchedPassengerClassFilters
            )
        }

        ticketsToBuyView.loadCorporateLogo(t?.corporateLogo, imageLoader)
    }


    /**
     * A null list and an empty list both count as no categories.
     */
    private fun hasDurationCategories() =
        durationCategoryFilters != null && durationCategoryFilters!!.size > 0

    /**
     * A fixed-period first ticket gets the fixed-period label. Otherwise the validity text is
     * built, passing a null ticket straight through.
     */
    private fun getValidityText(t: Ticket?): String? {
        if (t != null && t.isFixedPeriodTicket) {
            return DateUtils().getFixedPeriodLabel(context, t)
        }
        return DateUtils().getTicketValidityText(
            context,
            t,
            true
        )
    }

    /**
     * Builds a passenger summary for the group: per passenger class when all tickets share one,
     * otherwise just the total quantity
     */
    private fun buildPassengerSummary(ticketGroupInfo: TicketGroup): String {
        // Counts tickets per passenger class in a fresh filter object. Adult, Adult records one
        // class with 2, giving the adult plural for 2. Adult, Child records two classes, giving
        // the generic text for 2.
        val passengerClassFilters = PassengerClassFilters()
        val tickets = ticketGroupInfo.tickets?.ticket
        // With a null ticket list nothing is recorded, so the summary takes the single-class path
        // with no class found.
        tickets?.map { it.ticketPassengerClass }?.forEach { passengerClass ->
            passengerClassFilters.set(
                passengerClass,
                passengerClassFilters.get(passengerClass) + 1
            )
        }
        return if (passengerClassFilters.ticketsPerPassengerClass.size > 1) {
            getQuantityText(passengerClassFilters.totalQuantity)
        } else {
            getPassengerClassQuantityText(passengerClassFilters)
        }
    }

    private fun getPassengerClassQuantityText(passengerClassFilters: PassengerClassFilters?): String {
        // The same count both selects the plural form and fills its placeholder.
        val size = passengerClassFilters?.totalQuantity ?: 0
        val passengerClass =
            passengerClassFilters?.ticketsPerPassengerClass?.firstOrNull()?.passengerClass
        // Each listed class has its own plural resource. A null or unlisted class falls back to
        // the generic quantity text.
        return when (passengerClass) {
            PassengerClass.Code.Adult -> context.resources.getQuantityString(
                R.plurals.ticket_summary_passenger_class_adult,
                size,
                size
            )
            PassengerClass.Code.Child -> context.resources.getQuantityString(
                R.plurals.ticket_summary_passenger_class_child,
                size,
                size
            )
            PassengerClass.Code.Concession -> context.resources.getQuantityString(
                R.plurals.ticket_summary_passenger_class_concession,
                size,
                size
            )
            PassengerClass.Code.YoungPerson -> context.resources.getQuantityString(
                R.plurals.ticket_summary_passenger_class_young_person,
                size,
                size
            )
            PassengerClass.Code.Student -> context.resources.getQuantityString(
                R.plurals.ticket_summary_passenger_class_student,
                size,
                size
            )
            PassengerClass.Code.Senior -> context.resources.getQuantityString(
                R.plurals.ticket_summary_passenger_class_senior,
                size,
                size
            )
            PassengerClass.Code.Group -> context.resources.getQuantityString(
                R.plurals.ticket_summary_passenger_class_group,
                size,
                size
            )
            else -> getQuantityText(passengerClassFilters?.totalQuantity ?: 0)
        }
    }

    /**
     * The generic passenger-count plural, used for mixed-class groups and unmatched classes.
     */
    private fun getQuantityText(quantity: Int): String {
        return context.resources.getQuantityString(
            R.plurals.ticket_summary_passenger_class,
            quantity,
            quantity
        )
    }


    /**
     * Sums every ticket price in the group, using 0f when the list is missing. For example, 2.50
     * and 1.20 give a formatted 3.70.
     */
    private fun getTotalPriceText(ticketGroupInfo: TicketGroup) =
        TextFormatUtils.getPriceString(context, ticketGroupInfo.tickets?.ticket?.map { it.ticketPrice }?.sum() ?: 0f)

    /**
     * Maps each group's first ticket to a pair of (fully visible on screen, absolute adapter
     * position). Only groups whose holders are currently laid out are included. Groups with no
     * tickets are skipped. recyclerViewParent must be non-null once any card holder is found.
     */
    fun getCardVisibilityMap(
        recyclerView: RecyclerView,
        recyclerViewParent: View?
    ): Map<Any, Pair<Boolean?, Int?>> {
        val map: MutableMap<Any, Pair<Boolean?, Int?>> = HashMap()
        // Only TicketGroup type items should be checked for visibility
        val typeTicketGroupItemCount: Int = ticketGroups?.size ?: 0
        // Iterates card positions only, so the trailing category row is never checked.
        for (i in 0 until typeTicketGroupItemCount) {
            val holder = recyclerView.findViewHolderForLayoutPosition(i)
            if (holder is ViewHolder) {
                //create a pair of visibility and absolute adapter position to use later in tracking
                val ticketGroup = ticketGroups!![i]
                if (ticketGroup.tickets != null && !ticketGroup.tickets!!.ticket.isEmpty()) {
                    val ticket = ticketGroup.tickets!!.ticket[0]
                    // Keyed by ticket, so an equal first ticket in two groups keeps only the later
                    // entry.
                    map[ticket] = Pair(
                        holder.cardView.isCompletelyVisibleOnScreen(
                            recyclerViewParent!!
                        ),
                        holder.absoluteAdapterPosition // Absolute position includes headers, etc.
                    )
                }

            }
        }
        return map
    }

    /**
     * Returns the index of the first group whose name matches exactly, or -1 when none matches or
     * no groups are set.
     */
    fun findGroupPositionByName(ticketGroupName: String): Int {
        this.ticketGroups?.let {
            for (group in it) {
                if (group.ticketName == ticketGroupName) {
                    return it.indexOf(group)
                }
            }
        }
        return -1
    }

    /**
     * Matches by equality. An unmatched group or a null list returns 0, which is the same result
     * as a match at the first position.
     */
    fun findGroupPosition(group: TicketGroup?): Int {
        this.ticketGroups?.let {
            for (i in it.indices) {
                if (it[i] == group) {
                    return i
                }
            }
        }
        return 0
    }

    companion object

    /**
     * Holds the card view. Binding casts it to TicketToBuyView.
     */
    class ViewHolder(var cardView: View) : RecyclerView.ViewHolder(cardView)
}
