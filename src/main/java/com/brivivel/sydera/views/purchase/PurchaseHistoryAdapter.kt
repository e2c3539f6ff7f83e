/*
 * Shows customer orders as purchase history cards in a RecyclerView, with list diffing done by
 * PurchasedHistoryDiffCallback. onBindViewHolder hands each CustomerOrder to the holder's
 * bindOrder, which sets the click target, ticket name and order number, then calls one private
 * setter per card field. Most setters write both the text and the visibility of their view, so a
 * recycled card hides fields the current order lacks. The date setters create a new DateUtils for
 * each format call, and the showSavings flag and click callback come from the constructor and are
 * shared by every card.
 */
package com.brivivel.sydera.views.purchase

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ItemPurchasedTicketCardBinding
import com.brivivel.sydera.model.order.CustomerOrder
import com.brivivel.sydera.utils.getPriceString
import com.brivivel.sydera.utils.visible
import java.util.Date

/**
 * showSavings decides whether bundle savings can appear on any card; onTermsAndConditionsListener
 * receives the Ticket of the card that was tapped.
 */
class PurchaseHistoryAdapter(
    private val showSavings: Boolean,
    private val onTermsAndConditionsListener: (Ticket) -> Unit,
) : ListAdapter<CustomerOrder, PurchaseHistoryAdapter.PurchasedTicketViewHolder>(
    PurchasedHistoryDiffCallback()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = PurchasedTicketViewHolder(
        ItemPurchasedTicketCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: PurchasedTicketViewHolder, position: Int) {
        // Reads from currentList, the list most recently applied by submitList, so position always
        // matches the diffed list.
        holder.bindOrder(currentList[position])
    }

    inner class PurchasedTicketViewHolder(val binding: ItemPurchasedTicketCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * An order with no orderItem binds nothing, so a recycled holder keeps the previous card's
         * values. Without a ticket, the click listener and status text are cleared.
         */
        fun bindOrder(customerOrder: CustomerOrder) = customerOrder.orderItem?.let { orderItem ->
            orderItem.ticket?.let { ticket ->
                itemView.setOnClickListener { onTermsAndConditionsListener(ticket) }
                binding.status.text = ticket.ticketName
            } ?: run {
                itemView.setOnClickListener(null)
                binding.status.text = ""
            }
            // The order item number is written into the validFrom view through the
            // my_journeys_order_number format string.
            binding.validFrom.text =
                itemView.context.getString(R.string.my_journeys_order_number, orderItem.orderItemNumber)
            setChannel(orderItem)
            setPurchaseDate(orderItem)
            setTicketDescription(orderItem)
            setupEndDate(orderItem)
            setActivationDate(customerOrder)
            setMobileTicketExpiration(orderItem)
            setupSavings(orderItem)
        }

        /**
         * Text is only written when an expiration date exists; the visibility line then hides the
         * view when it is null, so text left from a recycled card is never shown.
         */
        private fun setMobileTicketExpiration(item: OrderItem) {
            binding.validity.apply {
                item.mobileTicketExpirationDate?.let {
                    text =
                        context.getString(
                            R.string.txt_ticket_expiration_date,
                            DateUtils().formatDate("dd/MM/yyyy 'at' HH:mm", it)
                        )
                }
                visibility = if (item.mobileTicketExpirationDate != null) View.VISIBLE else View.GONE
            }
        }

        private fun setupEndDate(item: OrderItem) {
            // Refund states take priority over the end date: if either flag is true, the refund
            // text replaces it. Otherwise a null generatedEndDate hides the view.
            if (item.isRefunded or item.isRefundPending) setRefundDate(item)
            else item.generatedEndDate?.let { setEndDateText(it) } ?: run { binding.date.visibility = View.GONE }
        }

        private fun setTicketDescription(item: OrderItem) {
            // The format gets a fixed count of "1", the passenger class text (null when there is
            // no ticket or no class) and the purchase price string.
            binding.ticketNumber.text = binding.ticketNumber.context.getString(
                R.string.ticket_number,
                "1",
                item.ticket?.let { it.ticketPassengerClass?.toString(binding.ticketNumber.context) },
                item.purchasePrice.getPriceString(binding.ticketNumber.context)
            )
        }

        private fun setChannel(item: OrderItem) {
            binding.channel.apply {
                // The else branch covers every other channel value, including null, with the
                // generic channel text.
                text = when (item.channel) {
                    OrderItem.Channel.Mobile -> context.getString(R.string.order_item_channel_mobile)
                    OrderItem.Channel.Web -> context.getString(R.string.order_item_channel_web)
                    else -> context.getString(R.string.order_item_channel)
                }
            }
        }

        private fun setPurchaseDate(item: OrderItem) {
            // The purchase date goes into the price view through ticket_valid_from, formatted as
            // day, short month name and four-digit year.
            binding.price.apply {
                item.purchaseDate?.let {
                    text =
                        context.getString(
                            R.string.ticket_valid_from,
                            DateUtils().formatDate("d MMM yyyy", it)
                        )
                }
                visibility = if (item.purchaseDate != null) View.VISIBLE else View.GONE
            }
        }

        private fun setupSavings(item: OrderItem) {
            // Only bundle discounts are shown. Otherwise the savings row is hidden, so a recycled
            // card never keeps a stale savings row.
            if (showSavings && item.discountSettings?.isBundleDiscount() == true) {
                val discountAmount = item.discountSettings?.discountAmount
                with(binding.ticketSavings) {
                    visible()
                    // The discount is formatted to two decimal places, so 1.5 becomes "1.50".
                    text = itemView.context.getString(
                        R.string.order_savings,
                        String.format("%.2f", discountAmount)
                    )
                }
            } else {
                binding.ticketSavings.visibility = View.GONE
            }
        }

        private fun setActivationDate(order: CustomerOrder) {
            // Prefers the order item's mobile activation date and falls back to the order's
            // activationTime. When both are null, the ticketType view is hidden.
            val date = order.orderItem?.mobileTicketActivationDate ?: order.activationTime
            binding.ticketType.apply {
                date?.let {
                    text =
                        context.getString(
                            R.string.txt_ticket_active_from,
                            DateUtils().formatDate("dd/MM/yyyy 'at' HH:mm", it)
                        )
                }
                visibility = if (date != null) View.VISIBLE else View.GONE
            }
        }

        private fun setEndDateText(date: Date) {
            binding.date.apply {
                // Colour and typeface are reset here because setRefundDate styles the same date
                // view in error colour and bold. Without the reset, a recycled card from a
                // refunded order would keep that style.
                setTextColor(ContextCompat.getColor(context, R.color.dopamine))
                setPrimaryTypeface(Typeface.NORMAL)
                text =
                    context.getString(
                        R.string.ticket_valid_to,
                        DateUtils().formatDate("dd/MM/yyyy 'at' HH:mm", date)
                    )
                visibility = View.VISIBLE
            }
        }

        private fun setRefundDate(item: OrderItem) {
            binding.date.apply {
                // When both flags are set, the text says refunded, not pending. The date is shown
                // without a time. A missing refundRequestDate hides the view even for a refunded
                // item.
                setTextColor(ContextCompat.getColor(context, R.color.sc_error))
                setPrimaryTypeface(Typeface.BOLD)
                item.refundRequestDate?.let {
                    val formattedDate = DateUtils().formatDate("dd/MM/yyyy", it)
                    text =
                        if (item.isRefunded) context.getString(R.string.refunded_ticket, formattedDate)
                        else context.getString(R.string.refund_pending_ticket, formattedDate)
                    visibility = View.VISIBLE
                } ?: run {
                    visibility = View.GONE
                }
            }
        }
    }
}
