/*
 * Shows purchased ticket stamps as cards in a RecyclerView. Assigning `items` calls `autoNotify`,
 * which matches old and new rows by purchased ticket UUID. For each row, `onBindViewHolder` passes
 * the stamp, the click listener and the adapter-level rate-my-ride flag to `bindTicketStamp`. That
 * method sets the card's click listeners first, then fills the card's views from the ticket of the
 * stamp's order item. Changing `isRateMyRideEnabled` sends no notification, so the new value
 * reaches only rows that are bound after the change.
 */
package com.brivivel.sydera.views.home.mytickets.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewTicketOnOtherDeviceCardBinding
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.utils.autoNotify
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.home.ticketview.TicketOnClickListener
import kotlin.properties.Delegates

class ActiveOnOtherDeviceTicketsAdapter(
    var isRateMyRideEnabled: Boolean,
    private val onRateMyRideClicked: (Ticket) -> Unit,
    private val ticketOnClickListener: TicketOnClickListener
) : RecyclerView.Adapter<ActiveOnOtherDeviceTicketsAdapter.ActiveOnOtherDeviceTicketViewHolder>() {

    // Items are matched by their purchased ticket UUID when notifying changes
    var items: List<PurchasedTicketStamp> by Delegates.observable(listOf()) { _, old, new ->
        autoNotify(old, new) { o, n ->
            o.ticket.purchasedTicketUuid == n.ticket.purchasedTicketUuid
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ActiveOnOtherDeviceTicketViewHolder, position: Int) {
        // The flag and callbacks are read on every bind, so a rebound row picks up their current
        // values.
        holder.bindTicketStamp(items[position], ticketOnClickListener, isRateMyRideEnabled, onRateMyRideClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveOnOtherDeviceTicketViewHolder {
        // The adapter passes attachToRoot false because RecyclerView attaches the inflated row
        // itself.
        val binding = ViewTicketOnOtherDeviceCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ActiveOnOtherDeviceTicketViewHolder(binding)
    }

    class ActiveOnOtherDeviceTicketViewHolder(
        private val binding: ViewTicketOnOtherDeviceCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the ticket of the last stamp bound to this holder that had one, and
         * `setUpRateMyRide` reads it to decide visibility.
         */
        private var ticket: Ticket? = null

        /**
         * Each listener does nothing when `orderItem` is null. When the stamp has a ticket, the
         * rate-my-ride listener set here is replaced later in `bindTicketStamp`.
         */
        private fun setTicketOnClickListener(orderItem: OrderItem?, listener: TicketOnClickListener, stamp: PurchasedTicketStamp) {
            binding.rateMyRideTextView.setOnClickListener {
                orderItem?.let {
                    listener.onOrderItemCancel(it)
                }
            }

            binding.secondaryButton.setOnClickListener {
                orderItem?.let {
                    listener.onOrderItemView(it)
                }
            }

            binding.primaryButton.setOnClickListener {
                orderItem?.let {
                    listener.onOrderItemStampSelected(it, stamp)
                }
            }
        }

        // Shown only when enabled and the bound ticket offers a survey link
        fun setUpRateMyRide(rateMyRideEnabled: Boolean) {
            // Both conditions must hold: with the flag true but `showSurveyLink` null or false,
            // the view is GONE.
            binding.rateMyRideTextView.visibility =
                if (rateMyRideEnabled && ticket?.showSurveyLink == true) View.VISIBLE else View.GONE
        }

        fun bindTicketStamp(
            ticketStamp: PurchasedTicketStamp,
            ticketOnClickListener: TicketOnClickListener,
            rateMyRideEnabled: Boolean,
            onRateMyRideClicked: (Ticket) -> Unit
        ) {
            val ctx = itemView.context

            setTicketOnClickListener(ticketStamp.orderItem, ticketOnClickListener, ticketStamp)

            // When the stamp has no order item or ticket, none of the views below are rebound for
            // this row. Only the click listeners above are set.
            ticketStamp.orderItem?.ticket?.let { ticket ->
                this@ActiveOnOtherDeviceTicketViewHolder.ticket = ticket

                val origin = ticket.ticketName
                val description = ctx.getString(R.string.ticket_travel_information, ticket.passengerClassString)

                val ticketValidityText = ticket.ticketValidityDescription
                // A null or empty validity description hides the subtitle.
                binding.subtitleTextView.visibility = if (ticketValidityText?.isNotEmpty() == true) View.VISIBLE else View.GONE
                binding.subtitleTextView.text = ticketValidityText

                // Fixed-period tickets show a period label. All other tickets show validity text
                // built with a `true` third argument.
                val dateText = if (ticket.isFixedPeriodTicket) {
                    DateUtils().getFixedPeriodLabel(ctx, ticket)
                } else {
                    DateUtils().getTicketValidityText(ctx, ticket, true)
                }

                binding.seventhText.text = dateText

                // The view is reset to GONE first so that a recycled holder does not keep the
                // last-validated text of a previous stamp, and it stays hidden when `expiryDate`
                // is null.
                binding.expiresTextView.visibility = View.GONE
                ticketStamp.expiryDate?.let {
                    visible(binding.expiresTextView)
                    // The string resource is parsed as HTML, and the time is formatted as 24-hour
                    // time, then day, abbreviated month and year.
                    binding.expiresTextView.text = Html.fromHtml(
                        ctx.getString(
                            R.string.ticket_last_validated,
                            DateUtils().formatDate("HH:mm, dd MMM yyyy", it)
                        ),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                }

                binding.rateMyRideTextView.setOnClickListener { onRateMyRideClicked(ticket) }
                // This must come after `this.ticket` is assigned above, because `setUpRateMyRide`
                // reads that field.
                setUpRateMyRide(rateMyRideEnabled)

                // For corporate stamps, Glide loads `corporateLogo` into the image view. For all
                // other stamps, the logo view is hidden.
                if (ticketStamp.isCorporate) {
                    visible(binding.corporateLogoImageView)
                    Glide.with(ctx)
                        .load(ticketStamp.corporateLogo)
                        .into(binding.corporateLogoImageView)
                } else {
                    binding.corporateLogoImageView.visibility = View.GONE
                }
                binding.sixthText.text = origin
                binding.fifthText.text = description
            }
        }
    }
}
