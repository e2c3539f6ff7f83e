/*
 * Splits purchased ticket stamps into four groups (active, still to use, expired, and active on
 * another device) and shows them as a list with one header row at position 0. Below the header,
 * each non-empty group has one group row, and only the expanded group also gets one row per
 * ticket. The adapter keeps the flat list of DataHolder entries in holders.
 * setPurchasedTicketStamps and toggleGroupExpansion both rebuild that list and pass it to
 * updateItems. expandedTicketType carries the expanded group from one rebuild to the next, and
 * updateItems reports that group's index to the TicketOnClickListener.
 */
package com.brivivel.sydera.views.home.ticketview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ListViewMyTicketsHeaderBinding
import com.brivivel.sydera.databinding.ViewActiveTicketCardBinding
import com.brivivel.sydera.databinding.ViewTicketExpiredCardBinding
import com.brivivel.sydera.databinding.ViewTicketOnOtherCardBinding
import com.brivivel.sydera.databinding.ViewTicketToUseBinding
import com.brivivel.sydera.databinding.ViewTicketsHeaderBinding
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import timber.log.Timber

class TicketsAdapter : RecyclerView.Adapter<BaseTicketView>() {

    /**
     * View types 0 and 1 are the header and group rows; ticket rows use their ticket type (2 to 5)
     * as their view type, so the values must stay distinct.
     */
    companion object {
        private const val GROUP_TICKETS_VIEW_TYPE = 1
        private const val TICKET_HEADER_VIEW_TYPE = 0
        private const val TICKET_TYPE_ACTIVE = 2
        private const val TICKET_TYPE_TO_USE = 3
        private const val TICKET_TYPE_EXPIRED = 4
        private const val TICKET_TYPE_ACTIVE_ON_OTHER_DEVICE = 5
    }

    /**
     * Serves two roles: a group row carries titleResId and ticketsList with ticket left null,
     * while a ticket row has ticket set and no list; both use GROUP_TICKETS_VIEW_TYPE as
     * groupType.
     */
    class DataHolder(
        val groupType: Int,
        val ticketType: Int,
        var isStudentDetailsComplete: Boolean,
        val titleResId: Int? = null,
        val ticketsList: List<PurchasedTicketStamp>? = null,
        var isExpanded: Boolean = false,
        var ticket: PurchasedTicketStamp? = null
    )

    /**
     * Every view added here is handed to the single header row at position 0 rather than getting
     * its own position.
     */
    private val headerViews = mutableListOf<View>()
    private val holders = mutableListOf<DataHolder>()

    /**
     * Ticket type of the group to keep expanded across rebuilds; -1 means none yet, so the first
     * non-empty group is expanded on the next setPurchasedTicketStamps.
     */
    private var expandedTicketType = -1
    /**
     * Copied into every DataHolder built later, so new rows match the last value passed to
     * setIsStudentDetailsComplete.
     */
    private var studentDetailsComplete = false

    private var ticketOnClickListener: TicketOnClickListener? = null
    /**
     * Passed to each bound row; the position it gets back is compared with indices in holders,
     * which exclude the header row.
     */
    private val groupClickListener = object : TicketGroupClickListener {
        override fun onGroupClick(position: Int) {
            toggleGroupExpansion(position)
        }
    }

    /**
     * notifyDataSetChanged rebinds the header row, which re-reads the whole headerViews list.
     */
    fun addHeaderView(view: View) {
        headerViews.add(view)
        notifyDataSetChanged()
    }

    fun removeHeaderView(view: View) {
        headerViews.remove(view)
        notifyDataSetChanged()
    }

    /**
     * Position 0 is always the header, and the cast assumes onCreateViewHolder built a
     * HeaderTicketView for it. Other positions are shifted down by one, so adapter position 3
     * binds holders[2] and receives index 2.
     */
    fun bindItem(holder: BaseTicketView, position: Int) {
        if (position != 0) {
            val headersOffset = getHeadersCount()
            holder.bind(
                position - headersOffset,
                holders[position - headersOffset],
                groupClickListener,
                ticketOnClickListener
            )
        } else {
            (holder as HeaderTicketView).setHeaderViews(headerViews)
        }
    }

    /**
     * The adapter always has exactly one header row, even when headerViews is empty.
     */
    private fun getHeadersCount() = 1


    /**
     * Stamps without valid data are logged and left out. Each valid stamp goes to exactly one
     * group, and the groups are added in a fixed order: active, to use, expired, other device.
     */
    fun setPurchasedTicketStamps(purchasedTicketStamps: List<PurchasedTicketStamp>) {
        val ticketsToUse = ArrayList<PurchasedTicketStamp>()
        val ticketsActive = ArrayList<PurchasedTicketStamp>()
        val ticketsActiveOnAnotherDevice = ArrayList<PurchasedTicketStamp>()
        val ticketsExpired = ArrayList<PurchasedTicketStamp>()
        for (purchasedTicketStamp in purchasedTicketStamps) {
            if (purchasedTicketStamp.isDataValid) {
                // Checks run in order, so a stamp that is expired and also flagged active is
                // placed in the expired group.
                when {
                    purchasedTicketStamp.isExpired -> ticketsExpired.add(purchasedTicketStamp)
                    purchasedTicketStamp.isActiveOnAnotherDevice -> ticketsActiveOnAnotherDevice.add(
                        purchasedTicketStamp
                    )

                    purchasedTicketStamp.isActive -> ticketsActive.add(purchasedTicketStamp)
                    else -> ticketsToUse.add(purchasedTicketStamp)
                }
            } else {
                Timber.w("Couldn't retrieve ticket : %s", purchasedTicketStamp.orderItemUuid)
            }
        }
        // Runs before sorting, so when carnet stamps share an order item, the one kept is the one
        // that came first in the input.
        removeDuplicateCarnetStamps(ticketsToUse)
        ticketsActive.sortBy { it.activationTime }
        ticketsToUse.sortBy { it.purchaseTime }
        // Expired tickets are listed newest expiration first, while the other groups are listed
        // oldest first.
        ticketsExpired.sortByDescending { it.expirationTime }
        ticketsActiveOnAnotherDevice.sortBy { it.activationTime }

        val holders = ArrayList<DataHolder>()
        // Each addTicketGroup call may turn -1 into the first non-empty type. Later calls then see
        // that type, so at most one group is expanded. If the remembered type now has no tickets,
        // no group is expanded.
        var nextTicketTypeToShow = expandedTicketType
        addTicketGroup(
            ticketsActive,
            holders,
            TICKET_TYPE_ACTIVE,
            R.string.view_my_tickets_ticket_group_title_active_ticket,
            nextTicketTypeToShow
        ).also { nextTicketTypeToShow = it }
        addTicketGroup(
            ticketsToUse,
            holders,
            TICKET_TYPE_TO_USE,
            R.string.view_my_tickets_ticket_group_title_unactivated_ticket,
            nextTicketTypeToShow
        ).also { nextTicketTypeToShow = it }
        addTicketGroup(
            ticketsExpired,
            holders,
            TICKET_TYPE_EXPIRED,
            R.string.view_my_tickets_ticket_group_title_expired_ticket,
            nextTicketTypeToShow
        ).also { nextTicketTypeToShow = it }
        addTicketGroup(
            ticketsActiveOnAnotherDevice,
            holders,
            TICKET_TYPE_ACTIVE_ON_OTHER_DEVICE,
            R.string.view_my_tickets_ticket_group_title_active_on_other_device_ticket,
            nextTicketTypeToShow
        ).also { nextTicketTypeToShow = it }

        updateItems(holders, nextTicketTypeToShow)
    }

    /**
     * Example: unactivated carnet stamps with order items A, A, B become A, B. Activated or
     * non-carnet stamps are never removed, even if they share an order item.
     */
    private fun removeDuplicateCarnetStamps(ticketsToUse: MutableList<PurchasedTicketStamp>?) {
        ticketsToUse?.run {
            val carnetOrderItemUuids = HashSet<String?>()
            var iterator = iterator()
            while (iterator.hasNext()) {
                iterator.next().run {
                    val isDuplicate =
                        isCarnetTicket && isUnActivated && !carnetOrderItemUuids.add(orderItemUuid)
                    if (isDuplicate) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Empty lists add nothing and return the input unchanged. Otherwise a group row is added,
     * followed by ticket rows when this type is the one to expand.
     */
    private fun addTicketGroup(
        tickets: List<PurchasedTicketStamp>,
        holders: MutableList<DataHolder>,
        ticketType: Int,
        @StringRes titleResId: Int,
        nextTicketTypeToShow: Int
    ): Int {
        var nextTicketTypeToShow1 = nextTicketTypeToShow
        if (tickets.isNotEmpty()) {
            // If the nextTicketTypeToShow is -1 then this is first group with tickets so we should expand them
            if (nextTicketTypeToShow1 == -1) {
                nextTicketTypeToShow1 = ticketType
            }
            // Example: with nothing expanded before, empty active tickets and two to-use tickets,
            // the to-use group row plus two ticket rows are added, and the expired group gets only
            // its collapsed row.
            val expanded = (ticketType == nextTicketTypeToShow1)
            holders.add(
                DataHolder(
                    GROUP_TICKETS_VIEW_TYPE,
                    ticketType,
                    studentDetailsComplete,
                    titleResId,
                    tickets,
                    expanded
                )
            )
            // The ticket rows follow their group row directly, which lets findTicketsOfType and
            // updateItems find the group row first.
            if (expanded) {
                for (purchasedTicketStamp in tickets) {
                    holders.add(
                        DataHolder(
                            GROUP_TICKETS_VIEW_TYPE,
                            ticketType,
                            studentDetailsComplete,
                            ticket = purchasedTicketStamp
                        )
                    )
                }
            }
        }
        return nextTicketTypeToShow1
    }

    fun setTicketOnClickListener(ticketOnClickListener: TicketOnClickListener) {
        this.ticketOnClickListener = ticketOnClickListener
    }

    /**
     * Updates the stored flag and existing entries without notifying, so rows already on screen
     * show the new value only when they are rebound.
     */
    fun setIsStudentDetailsComplete(isStudentDetailsComplete: Boolean) {
        this.studentDetailsComplete = isStudentDetailsComplete
        for (dataHolder in holders) {
            dataHolder.isStudentDetailsComplete = isStudentDetailsComplete
        }
    }

    fun getTicketActiveList(): List<PurchasedTicketStamp> {
        return findTicketsOfType(TICKET_TYPE_ACTIVE)
    }

    fun getTicketToUseList(): List<PurchasedTicketStamp> {
        return findTicketsOfType(TICKET_TYPE_TO_USE)
    }

    fun getTicketExpiredList(): List<PurchasedTicketStamp> {
        return findTicketsOfType(TICKET_TYPE_EXPIRED)
    }

    /**
     * Matches the first entry of the type, which is the group row holding ticketsList. An absent
     * group gives an empty list.
     */
    private fun findTicketsOfType(ticketType: Int): List<PurchasedTicketStamp> {
        val dataHolder =
            holders.firstOrNull { holder: DataHolder -> holder.groupType == GROUP_TICKETS_VIEW_TYPE && holder.ticketType == ticketType }
        return dataHolder?.ticketsList ?: emptyList()
    }

    /**
     * The list is replaced before computing the animation flag, so the listener sees the new rows.
     */
    private fun updateItems(holders: List<DataHolder>, nextTicketTypeToShow: Int) {
        this.holders.clear()
        this.holders.addAll(holders)
        notifyDataSetChanged()
        // Animate only when a different group became expanded than before this update.
        val expandedAnimate = expandedTicketType != nextTicketTypeToShow
        expandedTicketType = nextTicketTypeToShow
        for (i in this.holders.indices) {
            val holder = this.holders[i]
            // The first match is the group row, and i is an index in holders, one less than its
            // adapter position.
            if (holder.groupType == GROUP_TICKETS_VIEW_TYPE && holder.ticketType == expandedTicketType) {
                ticketOnClickListener?.onTicketGroupChanged(expandedAnimate, i)
                break
            }
        }
    }

    /**
     * Rebuilds the list from group rows only: existing ticket rows are dropped, and fresh ones are
     * created from each expanded group's ticketsList with the current studentDetailsComplete.
     */
    private fun toggleGroupExpansion(position: Int) {
        val newDataHolders = mutableListOf<DataHolder>()
        var nextTicketTypeToShow = expandedTicketType
        for (i in holders.indices) {
            val holder = holders[i]
            // Ticket rows share groupType with group rows and are told apart only by a non-null
            // ticket.
            val isGroup = holder.groupType == GROUP_TICKETS_VIEW_TYPE && holder.ticket == null
            if (isGroup) {
                if (i != position) {
                    // Collapse all except clicked one
                    holder.isExpanded = false
                } else if (holder.isExpanded) {
                    // Save ticket type of now expanded ticket group
                    nextTicketTypeToShow = holder.ticketType
                }
                // The clicked group's isExpanded is read as it stands and not flipped here. If it
                // is false, expandedTicketType stays unchanged and updateItems reports that
                // group's row without animation.
                if (holder.isExpanded) {
                    newDataHolders.add(holder)
                    val ticketsList = holder.ticketsList
                    if (ticketsList != null) {
                        for (purchasedTicketStamp in ticketsList) {
                            newDataHolders.add(
                                DataHolder(
                                    holder.groupType,
                                    holder.ticketType,
                                    studentDetailsComplete,
                                    ticket = purchasedTicketStamp
                                )
                            )
                        }
                    }
                } else {
                    newDataHolders.add(holder)
                }
            }
        }

        updateItems(newDataHolders, nextTicketTypeToShow)
    }

    /**
     * Only ticket types reach this method; onCreateViewHolder handles header and group view types
     * first.
     */
    private fun createTicketView(viewType: Int, parent: ViewGroup): BaseTicketView {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TICKET_TYPE_ACTIVE -> {
                ActiveTicketView(
                    ViewActiveTicketCardBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }

            TICKET_TYPE_EXPIRED -> {
                ExpiredTicketView(
                    ViewTicketExpiredCardBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }

            TICKET_TYPE_ACTIVE_ON_OTHER_DEVICE -> {
                TicketOnOtherDeviceView(
                    ViewTicketOnOtherCardBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }

            else -> {
                // TICKET_TYPE_TO_USE and any unknown type both get the to-use card.
                TicketToUseView(ViewTicketToUseBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTicketView {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TICKET_HEADER_VIEW_TYPE -> {
                HeaderTicketView(
                    ViewTicketsHeaderBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }

            GROUP_TICKETS_VIEW_TYPE -> {
                TicketGroupView(
                    ListViewMyTicketsHeaderBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }

            else -> createTicketView(viewType, parent)
        }

    }


    override fun onBindViewHolder(holder: BaseTicketView, position: Int) {
        bindItem(holder, position)
    }

    /**
     * The extra row is the header, so the count is 1 even with no tickets.
     */
    override fun getItemCount(): Int {
        return holders.size + getHeadersCount()
    }

    /**
     * A group row returns its groupType (1). A ticket row returns its ticketType, which selects
     * the matching card in createTicketView.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TICKET_HEADER_VIEW_TYPE
        } else {
            val data = holders[position - getHeadersCount()]
            return if (data.ticket == null) data.groupType else data.ticketType
        }
    }
}
