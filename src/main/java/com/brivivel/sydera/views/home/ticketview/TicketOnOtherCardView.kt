/*
 * Displays a ticket held on another card, using a layout inflated in init, where the repurchase
 * and deactivate buttons get their listeners straight away. Those handlers read the nullable
 * dataHolder and clickListener, so a tap before setupView or setTicketOnClickListener does
 * nothing. setupView fills the card from the ticket and the purchased-ticket stamp: the duration
 * mark, title, deactivate state, expiry text, corporate logo and repurchase visibility. Every view
 * lookup goes through findCachedView, which stores each view it finds in viewCache, so later
 * setupView calls skip findViewById.
 */
package com.brivivel.sydera.views.home.ticketview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.utils.TicketUtils
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.common.component.SCButton
import com.brivivel.sydera.views.common.component.SCTextView

class TicketOnOtherCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), MyTicketsInterface {
    /**
     * Keyed by view ID. Only views that were found are stored, so an ID that is missing is
     * searched again on every call.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    private var dataHolder: MyTicketsInterface.DataHolder? = null
    private var clickListener: TicketOnClickListener? = null

    /**
     * Does nothing if setupView or setTicketOnClickListener has not run yet.
     */
    private fun onTicketSelected() {
        dataHolder?.let {
            clickListener?.onRepurchaseClick(it.orderItem)
        }
    }

    /**
     * The cast is unchecked. If the caller's T does not match the real view type, a
     * ClassCastException is thrown where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findCachedView(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T
    }

    private fun setupViewUi(title: String?, typeOfTicket: String?) {
        findCachedView<SCTextView>(R.id.ticketTitle).text = title
        findCachedView<SCTextView>(R.id.ticketType).text = typeOfTicket
    }

    override fun setTicketOnClickListener(ticketOnClickListener: TicketOnClickListener) {
        clickListener = ticketOnClickListener
    }

    override fun setupView(dataHolder: MyTicketsInterface.DataHolder) {
        this.dataHolder = dataHolder

        // Runs only when both orderItem and ticket are non-null. Otherwise the views keep their
        // earlier state.
        dataHolder.orderItem?.ticket?.also{ticket->
            findCachedView<ImageView>(R.id.leftMarkImageView).setImageResource(
                TicketUtils.getLeftMarkColor(
                    context,
                    ticket.durationCategory
                )
            )
            val title = ticket.ticketName
            val subtitle = String.format(
                context.getString(R.string.one_type_of_ticket),
                ticket.passengerClassString
            )
            val purchasedTicket = dataHolder.purchasedTicketStamp
            // Exactly one of the two deactivate buttons is visible. Only deactivateBtn has a click
            // listener.
            if (purchasedTicket.isPendingDeactivation) {
                findCachedView<View>(R.id.deactivateBtn).gone()
                findCachedView<View>(R.id.deactivatePendingBtn).visible()
            } else {
                findCachedView<View>(R.id.deactivateBtn).visible()
                findCachedView<View>(R.id.deactivatePendingBtn).gone()
            }
            // When set, the expiry date is formatted as hour:minute, then day/month/year, and
            // inserted into the valid_until string. Without it, the text view is hidden.
            if (purchasedTicket.expiryDate != null) {
                findCachedView<View>(R.id.expireDateTime).visible()
                val date = DateUtils.formatDateWithFormatter(
                    "HH:mm dd/MM/yyyy",
                    purchasedTicket.expiryDate!!
                )
                findCachedView<SCTextView>(R.id.expireDateTime).text = String.format(context.getString(R.string.valid_until), date)
            } else {
                findCachedView<View>(R.id.expireDateTime).gone()
            }
            if (purchasedTicket.isCorporate) {
                findCachedView<ImageView>(R.id.corporateLogo).visibility = VISIBLE
                Glide.with(context).load(purchasedTicket.corporateLogo)
                    .into(findCachedView<ImageView>(R.id.corporateLogo))
            } else {
                findCachedView<ImageView>(R.id.corporateLogo).visibility = GONE
            }
            // The repurchase button is hidden while the stamp is in incorrect mode.
            findCachedView<SCButton>(R.id.repurchaseBtn).visibility =
                if (dataHolder.purchasedTicketStamp.isIncorrectMode) GONE else VISIBLE
            setupViewUi(title, subtitle)
        }

    }

    /**
     * The order item's canBeDeactivated flag decides which callback runs: onDeactivateRequest with
     * the item, or onDeactivationUnavailable. Nothing runs without both a data holder and an order
     * item.
     */
    private fun onDeactivateRequested() {
        dataHolder?.orderItem?.let {
            if (it.canBeDeactivated)
                clickListener?.onDeactivateRequest(it)
            else
                clickListener?.onDeactivationUnavailable()
        }
    }

    init {
        // Inflates the layout into this FrameLayout by numeric resource ID. The button lookups
        // below depend on this happening first.
        inflate(context, 2131493311, this)
        findCachedView<SCButton>(R.id.repurchaseBtn).setOnClickListener { onTicketSelected() }
        findCachedView<SCButton>(R.id.deactivateBtn).setOnClickListener { onDeactivateRequested() }
    }

    companion object {
        // Creates the view in code and finishes it as if it had been inflated from XML.
        @JvmStatic
        fun build(context: Context): TicketOnOtherCardView {
            val view = TicketOnOtherCardView(context)
            view.onFinishInflate()
            return view
        }
    }
}
