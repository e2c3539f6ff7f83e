/*
 * Shows active purchased ticket stamps as cards in a RecyclerView. Assigning `items` calls
 * `autoNotify`, which matches rows by purchased ticket UUID. `onBindViewHolder` passes the stamp,
 * the listener, the rate-my-ride and multibuy flags and the rate callback to `bindTicketStamp`.
 * When the stamp's order item has a ticket, that method fills the logo, repurchase button,
 * details, travel date and, if multibuy is enabled, the bundle savings. It then sets the button
 * listeners in every case. The two flags are adapter vars read at bind time, and changing them
 * does not notify the adapter.
 */
package com.brivivel.sydera.views.home.mytickets.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivivel.core.model.tickets.DurationCategoryCode
import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewTicketActiveCardBinding
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.utils.autoNotify
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.home.ticketview.TicketOnClickListener
import java.util.Date
import kotlin.properties.Delegates

class ActiveTicketsAdapter(
    var isRateMyRideEnabled: Boolean,
    var isMultibuyEnabled: Boolean,
    private val onRateMyRideClicked: (Ticket) -> Unit,
    private val ticketOnClickListener: TicketOnClickListener
) : RecyclerView.Adapter<ActiveTicketsAdapter.ActiveTicketViewHolder>() {

    // Items are matched by their purchased ticket UUID when notifying changes
    var items: List<PurchasedTicketStamp> by Delegates.observable(listOf()) { _, old, new ->
        autoNotify(old, new) { o, n ->
            o.ticket.purchasedTicketUuid == n.ticket.purchasedTicketUuid
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ActiveTicketViewHolder, position: Int) {
        // The current values of both flags are read on every bind.
        holder.bindTicketStamp(items[position], ticketOnClickListener, isRateMyRideEnabled, onRateMyRideClicked, isMultibuyEnabled)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveTicketViewHolder {
        val binding = ViewTicketActiveCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ActiveTicketViewHolder(binding)
    }

    class ActiveTicketViewHolder(
        val binding: ViewTicketActiveCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var ticket: Ticket? = null

        /**
         * This runs with `itemView.context` as receiver, so `getString` resolves against the row's
         * context. The expiry label is shown with the formatted time when `date` is non-null and
         * hidden only when it is null, because the `let` block returns Unit.
         */
        private fun bindTicketDetails(ticket: Ticket, date: Date?) =
            itemView.context.run {
                binding.footerLabel.text = ticket.ticketName

                val footerValueText = ticket.ticketValidityDescription
                binding.subtitleTextView.text = footerValueText
                // A null or empty validity description hides the subtitle.
                binding.subtitleTextView.visibility = if (footerValueText.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.priceText.text = getString(R.string.ticket_travel_information_active, ticket.passengerClassString)

                date?.let {
                    visible(binding.expiresTextView)
                    binding.expiresTextView.text = Html.fromHtml(
                        getString(
                            R.string.ticket_last_validated,
                            DateUtils().formatDate("HH:mm, dd MMM yyyy", it)
                        ),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                } ?: gone(binding.expiresTextView)
            }

        /**
         * The `position` is captured when the listeners are set and is passed to
         * `onOrderItemQuantityChanged`. Every button does nothing when `orderItem` is null.
         */
        private fun setTicketOnClickListener(
            position: Int,
            orderItem: OrderItem?,
            listener: TicketOnClickListener,
            stamp: PurchasedTicketStamp
        ) {
            binding.repurchaseButton.setOnClickListener {
                orderItem?.let {
                    listener.onOrderItemCancel(it)
                }
            }

            binding.secondaryButton.setOnClickListener {
                orderItem?.let {
                    listener.onOrderItemQuantityChanged(it, position)
                }
            }

            binding.actionButton.setOnClickListener {
                orderItem?.let {
                    listener.onOrderItemStampSelected(it, stamp)
                }
            }
        }

        /**
         * The label is shown only when the order item has discount settings and
         * `isBundleDiscount()` is true. With a discount amount of 1.5, the format gives "1.50",
         * and the decimal separator follows the default locale.
         */
        private fun setupTicketSavings(stamp: PurchasedTicketStamp) {
            val orderItem = stamp.orderItem
            (orderItem?.discountSettings) ?.apply {
                if (isBundleDiscount()) {
                    visible(binding.ticketSavings)
                    binding.ticketSavings.text = itemView.context.getString(R.string.ticket_bundle_school, String.format("%.2f", discountAmount))
                    // Because `apply` is inline, this `return` leaves `setupTicketSavings` itself
                    // and skips the `gone` call below.
                    return
                }
            }
            gone(binding.ticketSavings)
        }

        private fun setupTravelDateDescription(ticket: Ticket) {
            // Return tickets show expiry text. Other tickets show a fixed-period label or validity
            // text built with a `false` third argument.
            if (ticket.durationCategory == DurationCategoryCode.RETURN) {
                binding.footerValue.text = DateUtils().getExpiryText(itemView.context, ticket)
            } else {
                binding.footerValue.text = when(ticket.isFixedPeriodTicket) {
                    true -> DateUtils().getFixedPeriodLabel(itemView.context, ticket)
                    else -> DateUtils().getTicketValidityText(itemView.context, ticket, false)
                }
            }
        }

        /**
         * Visibility here depends only on the flag, not on the ticket's survey link.
         */
        fun setUpRateMyRide(rateMyRideEnabled: Boolean) {
            binding.rateMyRideTextView.visibility = if (rateMyRideEnabled) View.VISIBLE else View.GONE
        }

        fun bindTicketStamp(
            dataHolder: PurchasedTicketStamp,
            ticketOnClickListener: TicketOnClickListener,
            rateMyRideEnabled: Boolean,
            onRateMyRideClicked: (Ticket) -> Unit,
            multibuyEnabled: Boolean
        ) {
            dataHolder.orderItem ?.ticket?.let { ticket ->
                this@ActiveTicketViewHolder.ticket = ticket
                val ctx = itemView.context

                if (dataHolder.isCorporate) {
                    visible(binding.corporateLogoImageView)
                    Glide.with(ctx)
                        .load(dataHolder.corporateLogo)
                        .into(binding.corporateLogoImageView)
                } else {
                    gone(binding.corporateLogoImageView)
                }

                // Stamps in incorrect mode hide the repurchase button. All other stamps show it,
                // which also resets a recycled row.
                binding.repurchaseButton.visibility = if (dataHolder.isIncorrectMode) View.GONE else View.VISIBLE
                binding.rateMyRideTextView.setOnClickListener { onRateMyRideClicked(ticket) }
                setUpRateMyRide(rateMyRideEnabled)
                bindTicketDetails(ticket, dataHolder.expirationTime)
                setupTravelDateDescription(ticket)

                // When multibuy is disabled, the savings label is neither shown nor hidden by this
                // bind.
                if (multibuyEnabled) setupTicketSavings(dataHolder)
            }

            // This runs outside the `let` block, so listeners are set even when the stamp has no
            // ticket. The order item is taken from `dataHolder.ticket` rather than
            // `dataHolder.orderItem`.
            setTicketOnClickListener(position, dataHolder.ticket.orderItem, ticketOnClickListener, dataHolder)
        }
    }
}
