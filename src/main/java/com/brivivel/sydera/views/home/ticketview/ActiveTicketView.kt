/*
 * Binds an active ticket card once the ticket inside the order item is present. bind picks the QR
 * or NFC icon and button text, shows the student-only and corporate-logo views, and sets the
 * repurchase link. setupViewUi then fills in the name, class, discount card and date text. Click
 * listeners are attached on every bind, even when the ticket is missing, and pass the order item,
 * possibly null, to TicketOnClickListener.
 */
package com.brivivel.sydera.views.home.ticketview

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.brivivel.core.model.tickets.OrderItem
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewActiveTicketCardBinding
import com.brivivel.sydera.model.tickets.getTrimmedTicketDiscountCardDescription

class ActiveTicketView(private val binding: ViewActiveTicketCardBinding) : BaseTicketView(binding) {

    /**
     * All three student-only views share one flag, so they are always shown or hidden together.
     */
    private fun setStudentOnlyViewVisibility(ticket: Ticket) {
        binding.middlePartBinding.apply {
            studentOnlyIconImageView.visibility = if (ticket.isStudentTicket) View.VISIBLE else View.GONE
            studentOnlyDescriptionTextView.visibility = if (ticket.isStudentTicket) View.VISIBLE else View.GONE
            studentOnlyGeneralInformationImageView.visibility = if (ticket.isStudentTicket) View.VISIBLE else View.GONE
        }
    }

    private fun setTicketOnClickListener(
        position: Int,
        item: OrderItem?,
        listener: TicketOnClickListener?,
    ) {
        with(binding) {
            secondaryButton.setOnClickListener {
                // The listener gets the adapter position minus one, so position 1 is reported as
                // 0.
                listener?.onActivateTicketClick(item, position - 1)
            }
            repurchaseTextView.setOnClickListener { listener?.onRepurchaseClick(item) }
            tertiaryButton.setOnClickListener { listener?.onTertiaryButtonClick(item) }
            middlePartBinding.studentOnlyGeneralInformationImageView.setOnClickListener {
                listener?.onStudentOnlyInformationClick()
            }
        }
    }

    private fun setupViewUi(ticket: Ticket) {
        with(binding) {
            val context = itemView.context
            priceText.text = ticket.ticketName
            middlePartBinding.subtitleTextView.text = ticket.ticketValidityDescription
            middlePartBinding.subtitleTextView.visibility = if (ticket.ticketValidityDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
            statusText.text = context.getString(R.string.active_ticket_status, ticket.passengerClassString)

            // A description that is empty after trimming becomes null, so the text is cleared and
            // the view hidden.
            val trimmedDiscountCardDescription = ticket.getTrimmedTicketDiscountCardDescription().takeIf { it.isNotEmpty() }
            discountCardDescription.text = trimmedDiscountCardDescription
            discountCardDescription.visibility = if (trimmedDiscountCardDescription.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Null when the ticket has no startDate, which leaves the terms text empty.
            val period = ticket.startDate?.let { DateUtils.getTicketStartPeriodText(context, ticket) }
            middlePartBinding.readTermsTextView.text = period

            // Exactly one of the two date views is visible: a non-empty valid period shows
            // validPeriodTextView, otherwise readTermsTextView shows the start period.
            val validPeriodString = DateUtils.getTicketValidPeriodText(context, ticket)
            val shouldShowValidityPeriod = !validPeriodString.isNullOrEmpty()
            middlePartBinding.validPeriodTextView.visibility = if (shouldShowValidityPeriod) View.VISIBLE else View.GONE
            middlePartBinding.readTermsTextView.visibility = if (shouldShowValidityPeriod) View.GONE else View.VISIBLE

            if (shouldShowValidityPeriod) {
                middlePartBinding.validPeriodTextView.text = validPeriodString
            } else {
                middlePartBinding.readTermsTextView.text = period
            }
        }
    }

    override fun bind(
        position: Int,
        dataHolder: TicketsAdapter.DataHolder,
        groupListener: TicketGroupClickListener?,
        ticketListener: TicketOnClickListener?,
    ) {
        with(binding) {
            // it is the ticket inside the order item and drives the student-only views and
            // setupViewUi; ticket is the data holder's ticket, which supplies the QR, corporate,
            // logo and mode flags.
            dataHolder.ticket?.orderItem?.ticket?.let {
                val ticket = dataHolder.ticket
                val context = itemView.context

                ticketIcon.setImageResource(if (ticket?.isQrTicket == true) R.drawable.ic_qr_code else R.drawable.ring_icon)
                secondaryButton.setText(if (ticket?.isQrTicket == true) R.string.activate_qr_ticket_in_app_button else R.string.activate_nfc_ticket_in_app_button)

                setStudentOnlyViewVisibility(it)
                val corporateLogoImageView = middlePartBinding.corporateLogoImageView
                corporateLogoImageView.isVisible = ticket?.isCorporate == true

                // The logo is loaded only for corporate tickets; otherwise the image view is
                // hidden.
                if (ticket?.isCorporate == true) {
                    Glide.with(context)
                        .load(ticket.corporateLogo)
                        .into(corporateLogoImageView)
                }

                // Shown only when isIncorrectMode is explicitly false; a null ticket or a null
                // flag hides it.
                repurchaseTextView.isVisible = ticket?.isIncorrectMode?.not() ?: false

                setupViewUi(it)
            }

            // Runs outside the null check, so each bind replaces the handlers left on a recycled
            // card.
            setTicketOnClickListener(position, dataHolder.ticket?.orderItem, ticketListener)
        }
    }
}
