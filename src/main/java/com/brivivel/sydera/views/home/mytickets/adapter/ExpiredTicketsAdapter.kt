/*
 * Binds a list of expired purchased-ticket stamps to expired-ticket cards in a RecyclerView. The
 * adapter holds the stamp list and two feature flags. Each bind passes the stamp, the shared click
 * listener and the rate-my-ride flag to an inner holder, which reads the multibuy flag from the
 * adapter directly. The holder fills the card only when the stamp has an order item carrying a
 * ticket, and it stores that ticket first because the rate-my-ride visibility check reads it.
 * Button taps go to the TicketOnClickListener with the stamp's order item, and rate-my-ride taps
 * go to the supplied lambda with the card's ticket.
 */
package com.brivivel.sydera.views.home.mytickets.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivivel.core.utils.DateUtils
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewTicketExpiredCardBinding
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.utils.autoNotify
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.home.ticketview.TicketOnClickListener
import kotlin.properties.Delegates

/**
 * Both flags are mutable but are read only during binding, so a change shows on a card only after
 * that card is bound again.
 */
class ExpiredTicketsAdapter(
    var isRateMyRideEnabled: Boolean,
    var isMultibuyEnabled: Boolean,
    private val onRateMyRideClicked: (Ticket) -> Unit,
    private val ticketOnClickListener: TicketOnClickListener
) :
    RecyclerView.Adapter<ExpiredTicketsAdapter.ExpiredTicketViewHolder>() {

    // Stamps are matched by their purchased ticket uuid when notifying changes
    var items: List<PurchasedTicketStamp> by Delegates.observable(emptyList<PurchasedTicketStamp>()) { _, old, new ->
        autoNotify(old, new) { o, n ->
            o.ticket.purchasedTicketUuid == n.ticket.purchasedTicketUuid
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpiredTicketViewHolder {
        return ExpiredTicketViewHolder(
            ViewTicketExpiredCardBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ExpiredTicketViewHolder, position: Int) {
        val item = items[position]
        // Passes the rate-my-ride flag as it stands at bind time, while isMultibuyEnabled is read
        // inside the holder through the inner-class reference.
        holder.bind(item, ticketOnClickListener, isRateMyRideEnabled, onRateMyRideClicked)
    }

    /**
     * Declared inner so that bind can read the adapter's isMultibuyEnabled.
     */
    inner class ExpiredTicketViewHolder(private val binding: ViewTicketExpiredCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bind before setUpRateMyRide runs, and stays null until a stamp with an order item
         * and a ticket is bound.
         */
        private var currentTicket: Ticket? = null

        fun bind(
            item: PurchasedTicketStamp,
            ticketOnClickListener: TicketOnClickListener,
            rateMyRideEnabled: Boolean,
            onRateMyRideClicked: (Ticket) -> Unit
        ) {
            // Everything below runs only when both the order item and its ticket are non-null;
            // otherwise this call touches no listener or view.
            item.orderItem?.let { ticketCard ->
                ticketCard.ticket?.let {
                    currentTicket = it

                    // The first button reports the order item through onOrderItemCancel, while the
                    // action button reports it through onOrderItemStampSelected together with its
                    // stamp.
                    binding.firstButton.setOnClickListener { view ->
                        onTicketClick(item, ticketOnClickListener, view)
                    }
                    binding.actionButton.setOnClickListener { view ->
                        onTicketActionClick(item, ticketOnClickListener, view)
                    }

                    binding.rateMyRideTextView.setOnClickListener { view ->
                        onRateMyRideClick(onRateMyRideClicked, it, view)
                    }
                    // Must come after the currentTicket assignment above, since the visibility
                    // check reads that field.
                    setUpRateMyRide(rateMyRideEnabled)
                    setUpCorporateMode(item)
                    setupViewUi(item)

                    // When the flag is off, the savings view keeps whatever visibility and text it
                    // already had.
                    if (isMultibuyEnabled) {
                        setupTicketSavings(item)
                    }
                }
            }
        }

        private fun setUpCorporateMode(item: PurchasedTicketStamp) {
            val context = itemView.context
            // INVISIBLE rather than GONE keeps the logo's space in the layout for non-corporate
            // tickets.
            binding.corporateLogoImageView.visibility = if (item.isCorporate.not()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            if (item.isCorporate) {
                Glide
                    .with(context)
                    .load(item.corporateLogo)
                    .into(binding.corporateLogoImageView)
            }
        }

        private fun setupTicketSavings(item: PurchasedTicketStamp) {
            // The savings line is shown only when the order item has discount settings that report
            // a bundle discount; any other case, including a null order item, hides the view.
            item.orderItem?.discountSettings?.takeIf { it.isBundleDiscount() }?.let {
                binding.ticketSavings.visible()
                // The "%.2f" pattern rounds to two decimals, so 1.5 becomes "1.50" and 0.333
                // becomes "0.33", and the default locale decides the decimal separator.
                binding.ticketSavings.text = itemView.context.getString(
                    R.string.ticket_list_multibuy_savings,
                    String.format("%.2f", it.savingsPerTicket)
                )
            } ?: run {
                binding.ticketSavings.gone()
            }
        }

        private fun setupViewUi(item: PurchasedTicketStamp) {
            item.orderItem?.let { ticketCard ->
                ticketCard.ticket?.let { ticket ->
                    val context = itemView.context

                    binding.sixthText.text = ticket.ticketName

                    // A null or empty description hides the subtitle, but the text is still
                    // assigned either way.
                    val ticketValidityDescription = ticket.ticketValidityDescription
                    binding.subtitleTextView.visibility =
                        if (ticketValidityDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.subtitleTextView.text = ticketValidityDescription
                    // Fixed-period tickets get a period label, and all others get the validity
                    // text with false passed as its third argument.
                    binding.seventhText.text = if (ticket.isFixedPeriodTicket) {
                        val dateUtil = DateUtils()
                        dateUtil.getFixedPeriodLabel(context, ticket)
                    } else {
                        val dateUtil = DateUtils()
                        dateUtil.getTicketValidityText(context, ticket, false)
                    }
                    binding.fourthText.text = context.getString(
                        R.string.purchaseSummary_passengerClassLabel,
                        ticket.passengerClassString
                    )

                    val activationTime = item.activationTime
                    val expirationTime = item.expirationTime

                    // With an activation time, the same instant is formatted twice, once with
                    // pattern "d MMM yyyy" for the date and once with "HH:mm" for the time, and
                    // both go into the valid-from string.
                    if (activationTime != null) {
                        binding.activatedDateTextView.visible()
                        val validFromStr =
                            DateUtils().formatDate("d MMM yyyy", activationTime)
                        val makeUseByTimeStr =
                            DateUtils().formatDate("HH:mm", activationTime)
                        binding.activatedDateTextView.text = context.getString(
                            R.string.ticket_valid_from,
                            validFromStr,
                            makeUseByTimeStr
                        )
                    } else {
                        binding.activatedDateTextView.gone()
                    }
                    // Only the date pattern is used for the expiry line, and a null expiration
                    // time hides it.
                    if (expirationTime != null) {
                        binding.expiredDateTextView.visible()
                        val validTillStr =
                            DateUtils().formatDate("d MMM yyyy", expirationTime)
                        binding.expiredDateTextView.text =
                            context.getString(
                                R.string.ticket_valid_till,
                                validTillStr
                            )
                    } else {
                        binding.expiredDateTextView.gone()
                    }
                }
            }
        }

        private fun onTicketClick(
            item: PurchasedTicketStamp,
            ticketOnClickListener: TicketOnClickListener,
            view: View
        ) {
            item.orderItem?.let { ticketCard ->
                ticketOnClickListener.onOrderItemCancel(ticketCard)
            }
        }

        private fun onTicketActionClick(
            item: PurchasedTicketStamp,
            ticketOnClickListener: TicketOnClickListener,
            view: View
        ) {
            item.orderItem?.let { ticketCard ->
                ticketOnClickListener.onOrderItemStampSelected(ticketCard, item)
            }
        }

        private fun onRateMyRideClick(
            onRateMyRideClicked: (Ticket) -> Unit,
            cardTicket: Ticket,
            view: View
        ) {
            onRateMyRideClicked(cardTicket)
        }

        /**
         * Shows the link only when the feature flag and the current ticket's showSurveyLink are
         * both true; a missing ticket counts as false.
         */
        fun setUpRateMyRide(rateMyRideEnabled: Boolean) {
            val doUseSurveyMonkeyLink = currentTicket?.showSurveyLink ?: false
            binding.rateMyRideTextView.visibility =
                if (rateMyRideEnabled && doUseSurveyMonkeyLink) View.VISIBLE else View.GONE
        }
    }
}
