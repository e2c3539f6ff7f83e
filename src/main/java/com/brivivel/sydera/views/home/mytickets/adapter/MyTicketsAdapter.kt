/*
 * Shows a list of purchased ticket stamps as RecyclerView rows, one ViewTicketToUseBinding row per
 * stamp. Assigning items hands the old and new lists to autoNotify, with one comparison for row
 * identity and one for changed contents. Each bind reads the stamp's order-item ticket, sets the
 * visibility and text of every row section, and then wires each button to a TicketOnClickListener
 * callback. The adapter-level flags isStudentDetailsComplete and isMultibuyEnabled are read at
 * bind time, so changing them only affects rows bound afterwards.
 */
package com.brivivel.sydera.views.home.mytickets.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewTicketToUseBinding
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.utils.autoNotify
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.visibleOrNot
import com.brivivel.sydera.views.home.ticketview.TicketOnClickListener
import kotlin.properties.Delegates

class MyTicketsAdapter(
    var isStudentDetailsComplete: Boolean,
    var isMultibuyEnabled: Boolean,
    private val ticketOnClickListener: TicketOnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are matched on purchasedTicketUuid. The contents lambda decides whether a matched row
     * counts as changed.
     */
    var items: List<PurchasedTicketStamp> by Delegates.observable(emptyList()) { _, oldList, newList ->
        autoNotify(
            oldList,
            newList,
            { o, n -> o.ticket.purchasedTicketUuid == n.ticket.purchasedTicketUuid },
            { o, n ->
                if (o.ticket.isCarnetTicket && n.ticket.isCarnetTicket) {
                    // For two carnet tickets, only the remaining activation count is compared. For
                    // example, 3 remaining versus 2 counts as changed. A null order item or ticket
                    // on both sides counts as equal.
                    o.orderItem?.ticket?.numberOfActivationsRemaining == n.orderItem?.ticket?.numberOfActivationsRemaining
                } else {
                    // Otherwise the order and QR items the row is built from must match for the
                    // row to be left alone (a stamp's equals compares only the ticket's uuid).
                    o.ticket.serializedOrderItem == n.ticket.serializedOrderItem && o.ticket.serializedQrItem == n.ticket.serializedQrItem
                }
            }
        )
    }

    /**
     * Passes the adapter's current isStudentDetailsComplete and listener, so every row shares one
     * listener instance.
     */
    fun bindItem(holder: MyTicketViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, isStudentDetailsComplete, ticketOnClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTicketViewHolder {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        val binding = ViewTicketToUseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyTicketViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates MyTicketViewHolder, whatever
        // the view type.
        bindItem(holder as MyTicketViewHolder, position)
    }

    /**
     * Declared inner so bind can read the adapter's isMultibuyEnabled.
     */
    inner class MyTicketViewHolder(private val binding: ViewTicketToUseBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set in bind and read by setUpAddStudentDetailsButton. Holders are reused, so when a
         * stamp has no order-item ticket this keeps the ticket from an earlier binding.
         */
        var ticket: Ticket? = null

        @Suppress("UNUSED_PARAMETER")
        private fun onRemainingTicketsClick(listener: TicketOnClickListener, v: View) {
            // A tap on the remaining-tickets text triggers onRefresh.
            listener.onRefresh()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onTicketInfoClick(viewDataHolder: PurchasedTicketStamp, listener: TicketOnClickListener, v: View) {
            // Does nothing when the stamp has no order item.
            viewDataHolder.orderItem?.let {
                listener.onOrderItemStampSelected(it, viewDataHolder)
            }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onCancelClick(viewDataHolder: PurchasedTicketStamp, listener: TicketOnClickListener, v: View) {
            // The cancel button forwards the order item to onOrderItemAction, and only when one
            // exists.
            viewDataHolder.orderItem?.let {
                listener.onOrderItemAction(it)
            }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onTransferClick(listener: TicketOnClickListener, viewDataHolder: PurchasedTicketStamp, v: View) {
            // The transfer button hands the whole stamp to onStampDetails.
            listener.onStampDetails(viewDataHolder)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onActivateClick(listener: TicketOnClickListener, viewDataHolder: PurchasedTicketStamp, v: View) {
            // The activate button hands the whole stamp to onStampSelected.
            listener.onStampSelected(viewDataHolder)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onAddStudentDetailsClick(listener: TicketOnClickListener, v: View) {
            // The add-student-details button calls onCancel.
            listener.onCancel()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onRepurchaseClick(viewDataHolder: PurchasedTicketStamp, listener: TicketOnClickListener, view: View) {
            // The repurchase button forwards the order item to onOrderItemCancel, and only when
            // one exists.
            viewDataHolder.orderItem?.let {
                listener.onOrderItemCancel(it)
            }
        }

        private fun formatFixedPeriodEnd(context: Context, item: Ticket): String {
            val sdf = "dd MMM yyyy"
            return context.getString(
                R.string.use_by_x,
                item.ticketFixedPeriodEndDate?.let { DateUtils().formatDateUtc(sdf, it) }
            )
        }

        private fun formatUseByDate(context: Context, viewDataHolder: PurchasedTicketStamp): String? {
            // An expiry date takes priority and is shown with hour and minute. Otherwise
            // validTillTime is shown as a date only. The method returns null when neither is set.
            val expiryDate = viewDataHolder.expiryDate
            if (expiryDate != null) {
                return context.getString(
                    R.string.use_by_x,
                    DateUtils().formatDate("HH:mm dd/MM/yyyy", expiryDate)
                )
            }
            val validTillTime = viewDataHolder.validTillTime
            if (validTillTime != null) {
                return context.getString(
                    R.string.use_by_x,
                    DateUtils().formatDate("d MMM yyyy", validTillTime)
                )
            }
            return null
        }

        private fun setUpActivateButton(viewDataHolder: PurchasedTicketStamp) {
            // Picks the reactivate label once activation is available again after a deactivation.
            val textResId = if (viewDataHolder.isActivationAvailableAfterDeactivate) {
                R.string.reactivate_ticket
            } else {
                R.string.activate_ticket
            }
            binding.activateButton.setText(textResId)
        }

        /**
         * When the stamp is not corporate, the logo view is hidden.
         */
        private fun setUpCorporateMode(viewDataHolder: PurchasedTicketStamp) {
            if (viewDataHolder.isCorporate) {
                val context = itemView.context
                binding.corporateLogoImageView.visible()
                val corporateLogo = viewDataHolder.corporateLogo
                if (viewDataHolder.isCorporate) {
                    // Glide loads the stamp's logo into the image view that was just made visible.
                    Glide.with(context)
                        .load(corporateLogo)
                        .into(binding.corporateLogoImageView)
                }
            } else {
                binding.corporateLogoImageView.gone()
            }
        }

        private fun setUpRefund(viewDataHolder: PurchasedTicketStamp) {
            // The cancel button appears only for refundable stamps.
            binding.cancelButton.visibleOrNot(viewDataHolder.isRefundable)
        }

        private fun setUpRemainingTickets(ticket: Ticket, isCarnetTicket: Boolean, isUnActivated: Boolean) {
            val context = itemView.context
            // Both branches hide the view explicitly, so a recycled holder never keeps a count
            // shown for an earlier stamp.
            if (!isCarnetTicket || !isUnActivated) {
                binding.remainingTicketsTextView.gone()
                return
            }
            val remaining = ticket.numberOfActivationsRemaining
            // A carnet with no activations left shows no count.
            if (remaining <= 0) {
                binding.remainingTicketsTextView.gone()
                return
            }
            // With 3 remaining out of 10, the argument becomes "3/10".
            val formatArgs = arrayOf<Any>("$remaining/${ticket.totalNumberOfActivations}")
            binding.remainingTicketsTextView.visible()
            binding.remainingTicketsTextView.text = context.getString(R.string.remaining_x_tickets, *formatArgs)
        }

        private fun setUpRepurchase(viewDataHolder: PurchasedTicketStamp) {
            // The repurchase button is hidden in incorrect mode and shown in every other case.
            binding.repurchaseButton.visibility = if (viewDataHolder.isIncorrectMode) View.GONE else View.VISIBLE
        }

        private fun setUpTransfer(viewDataHolder: PurchasedTicketStamp) {
            // A stamp without an order item counts as not transferable. The button also stays
            // hidden once the stamp is deactivated.
            val isTransferable = viewDataHolder.orderItem?.isTransferable ?: false
            binding.transferButton.visibleOrNot(isTransferable && !viewDataHolder.isDeactivated)
        }

        private fun setUpTravelRestrictions(ticket: Ticket) {
            val context = itemView.context
            // Fixed-period tickets get their period label, and all other tickets get the validity
            // text. Either way the view is made visible.
            binding.travelRestrictionText.text =
                if (ticket.isFixedPeriodTicket) {
                    DateUtils().getFixedPeriodLabel(context, ticket)
                } else {
                    DateUtils().getTicketValidityText(context, ticket, true)
                }
            binding.travelRestrictionText.visible()
        }

        private fun setupTicketSavings(viewDataHolder: PurchasedTicketStamp) {
            val discountSettings = viewDataHolder.orderItem?.discountSettings
            // A missing order item or discount settings hides the savings line, the same as a
            // non-bundle discount.
            if (discountSettings?.isBundleDiscount() == true) {
                binding.ticketSavings.visible()
                binding.ticketSavings.text = itemView.context.getString(
                    R.string.multi_buy_savings,
                    String.format("%.2f", discountSettings.discountAmount)
                )
            } else {
                binding.ticketSavings.gone()
            }
        }

        private fun setupViewUi(viewDataHolder: PurchasedTicketStamp) {
            val context = itemView.context
            // Returns before touching any view when the stamp has no order-item ticket.
            val ticket = viewDataHolder.orderItem?.ticket ?: return
            binding.footerText.text = ticket.ticketName
            binding.root.contentDescription = ticket.ticketName
            binding.subtitleTextView.visibility =
                if (!ticket.ticketValidityDescription.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.subtitleTextView.text = ticket.ticketValidityDescription
            binding.detailText.text = context.getString(
                R.string.x_class,
                ticket.passengerClassString
            )
            if (ticket.isFixedPeriodTicket) {
                binding.useByTextView.text = formatFixedPeriodEnd(context, ticket)
                binding.useByTextView.visible()
            } else {
                // A null result from formatUseByDate leaves the use-by text empty while the view
                // stays visible.
                binding.useByTextView.text = formatUseByDate(context, viewDataHolder)
                binding.useByTextView.visible()
            }
        }

        /**
         * Returns null when no listener is given, and Unit otherwise.
         */
        fun bind(dataHolder: PurchasedTicketStamp, studentDetailsComplete: Boolean, listener: TicketOnClickListener?): Unit? {
            dataHolder.orderItem?.ticket?.let {
                ticket = it
                setUpRefund(dataHolder)
                setUpTransfer(dataHolder)
                setUpRepurchase(dataHolder)
                setUpCorporateMode(dataHolder)
                setUpTravelRestrictions(it)
                setUpActivateButton(dataHolder)
                // Must run after ticket is assigned, because it reads that field. It also runs
                // after setUpActivateButton and decides whether the activate button is visible at
                // all.
                setUpAddStudentDetailsButton(studentDetailsComplete)
                // Passes the stamp's own carnet and activation flags alongside the ticket's
                // counts.
                setUpRemainingTickets(it, dataHolder.isCarnetTicket, dataHolder.isUnActivated)
                setupViewUi(dataHolder)
                // The savings line is only updated when multi-buy is enabled. Otherwise its
                // visibility is left as it was.
                if (isMultibuyEnabled) {
                    setupTicketSavings(dataHolder)
                }
            } ?: run {
                // Without a ticket, only the remaining-tickets text is hidden. All other views
                // keep their previous state.
                binding.remainingTicketsTextView.gone()
            }

            return listener?.let {
                // Listeners are reattached on every bind, so each lambda captures the stamp
                // currently shown in this recycled holder.
                binding.cancelButton.setOnClickListener { v -> onCancelClick(dataHolder, listener, v) }
                binding.transferButton.setOnClickListener { v -> onTransferClick(listener, dataHolder, v) }
                binding.activateButton.setOnClickListener { v -> onActivateClick(listener, dataHolder, v) }
                binding.addStudentDetailsButton.setOnClickListener { v -> onAddStudentDetailsClick(listener, v) }
                binding.repurchaseButton.setOnClickListener { v -> onRepurchaseClick(dataHolder, listener, v) }
                binding.remainingTicketsTextView.setOnClickListener { v -> onRemainingTicketsClick(listener, v) }
                binding.fifthButton.setOnClickListener { v -> onTicketInfoClick(dataHolder, listener, v) }
            }
        }

        fun setUpAddStudentDetailsButton(studentDetailsComplete: Boolean) {
            // A null ticket counts as not a student ticket.
            val isStudent = ticket?.let { it.isStudentTicket && !studentDetailsComplete } ?: false

            // A student ticket with incomplete details swaps the activate button for the
            // add-student-details button. In every other case the activate button is shown.
            binding.addStudentDetailsButton.visibility = if (isStudent) View.VISIBLE else View.GONE
            binding.activateButton.visibility = if (isStudent) View.GONE else View.VISIBLE
        }
    }

}
