/*
 * Binds a card for a ticket that is in use on another device. All work happens inside ticket?.let,
 * so a holder without an order item ticket leaves the views untouched. It shows either the
 * deactivate button or the pending-deactivation button, an optional expiry time, the corporate
 * logo and, unless the stamp is in incorrect mode, a repurchase action. Repurchase and deactivate
 * clicks go to the TicketOnClickListener with the stamp's order item.
 */
package com.brivivel.sydera.views.home.ticketview

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewTicketOnOtherCardBinding
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.utils.TicketUtils
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible

class TicketOnOtherDeviceView(private val binding: ViewTicketOnOtherCardBinding) : BaseTicketView(binding) {

    /**
     * The stamp may be null here, in which case the listener receives a null order item.
     */
    private fun onRepurchaseClicked(listener: TicketOnClickListener?, ticket: PurchasedTicketStamp?, view: View) {
        listener?.onRepurchaseClicked(ticket?.orderItem)
    }

    private fun onDeactivateClicked(listener: TicketOnClickListener?, ticket: OrderItem, view: View) {
        listener?.onDeactivateClicked(ticket)
    }

    override fun bind(position: Int, dataHolder: TicketsAdapter.DataHolder, groupListener: TicketGroupClickListener?, clickListener: TicketOnClickListener?) {
        binding.apply {
            val context = itemView.context
            val ticket = dataHolder.ticket?.orderItem?.ticket
            ticket?.let {
                imageView.setImageResource(TicketUtils.getLeftMarkColor(context, ticket.durationCategory))
                val ticketName = ticket.ticketName
                val passengerClass = context.getString(R.string.my_tickets_passenger, ticket.passengerClassString)

                val purchasedTicket = dataHolder.ticket
                // A missing stamp counts as not pending, so exactly one of the two buttons is
                // visible.
                val isPendingDeactivation = purchasedTicket?.isPendingDeactivation ?: false
                deactivatePendingBtn.isVisible = isPendingDeactivation
                deactivateBtn.isVisible = !isPendingDeactivation

                // The let block's result is Unit, never null, so the elvis branch hides the line
                // only when the stamp or its expiry date is null.
                purchasedTicket?.expiryDate?.let {
                    expireDateTime.visible()
                    // The pattern puts the 24-hour time before a zero-padded day, month and
                    // four-digit year.
                    expireDateTime.text = context.getString(R.string.ticket_expired_date_time, DateUtils.formatDate("HH:mm dd/MM/yyyy", it))
                } ?: expireDateTime.gone()

                // Comparing with true treats a null stamp as not corporate.
                if (purchasedTicket?.isCorporate == true) {
                    corporateLogoView.visible()
                    Glide.with(context).load(purchasedTicket.corporateLogo).into(corporateLogoView)
                } else corporateLogoView.gone()

                if (purchasedTicket?.isIncorrectMode == true) {
                    repurchaseTextView.gone()
                } else {
                    repurchaseTextView.visible()
                    // The listener is set only on the branch where the button is shown.
                    repurchaseTextView.setOnClickListener { onRepurchaseClicked(clickListener, purchasedTicket, it) }
                }

                purchasedTicket?.orderItem?.let {
                    // The deactivate listener is set only when an order item exists; it is the
                    // value passed on, and v is the clicked view.
                    deactivateBtn.setOnClickListener { v -> onDeactivateClicked(clickListener, it, v) }
                }

                ticketNameTextView.text = ticketName
                passengerNameTextView.text = passengerClass
            }
        }
    }
}
