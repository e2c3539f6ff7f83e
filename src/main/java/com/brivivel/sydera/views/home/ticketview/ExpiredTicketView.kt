/*
 * Fills one card for a purchased ticket that shows when it was activated and when it expired, and
 * offers repurchase and details actions. bind returns early unless the data holder has a stamp
 * whose order item carries a ticket. It then sets the colour mark, the code icon, the two click
 * routes to the TicketOnClickListener, the corporate logo and the student-only row. setupViewUi
 * runs last and fills the name, passenger, discount card, subtitle and the two date lines. It also
 * moves the repurchase constraint depending on which dates exist.
 */
package com.brivivel.sydera.views.home.ticketview

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewTicketExpiredCardBinding
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.model.tickets.getTrimmedTicketDiscountCardDescription
import com.brivivel.sydera.utils.TicketUtils
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible

class ExpiredTicketView(private val binding: ViewTicketExpiredCardBinding) : BaseTicketView(binding) {

    /**
     * The icon, description and info icon show or hide together. A missing order item or ticket
     * counts as not a student ticket. The info click is attached either way; with a null listener
     * it does nothing.
     */
    private fun setStudentOnlyViewVisibility(it: PurchasedTicketStamp, listener: TicketOnClickListener?) {
        val hasStudentTicket = it.orderItem?.ticket?.isStudentTicket ?: false
        binding.middlePart.apply {
            studentOnlyIconImageView.isVisible = hasStudentTicket
            studentOnlyDescriptionTextView.isVisible = hasStudentTicket
            studentOnlyGeneralInformationImageView.isVisible = hasStudentTicket
            studentOnlyGeneralInformationImageView.setOnClickListener { listener?.onStudentOnlyInfoClicked() }
        }
    }

    /**
     * The logo view's visibility follows isCorporate, but Glide loads only for corporate stamps,
     * so a hidden view keeps whatever image it last had.
     */
    private fun setUpCorporateMode(purchasedTicket: PurchasedTicketStamp) {
        binding.apply {
            val context = itemView.context
            corporateLogoView.isVisible = purchasedTicket.isCorporate
            if (purchasedTicket.isCorporate) {
                Glide.with(context).load(purchasedTicket.corporateLogo).into(corporateLogoView)
            }
        }
    }

    private fun setupViewUi(item: PurchasedTicketStamp) {
        binding.apply {
            // Returns before any view is touched, so a stamp without a ticket leaves every text
            // from the previous bind in place.
            val ticket = item.orderItem?.ticket ?: return
            val context = itemView.context
            ticketNameTextView.text = ticket.ticketName

            val ticketValidityDescription = ticket.ticketValidityDescription
            middlePart.subtitleTextView.isVisible = !ticketValidityDescription.isNullOrEmpty()
            middlePart.subtitleTextView.text = ticketValidityDescription

            passengerDetailsTextView.text = context.getString(R.string.my_tickets_passenger, ticket.passengerClassString)
            validIDTextView.text = ticket.getTrimmedTicketDiscountCardDescription()
            // The discount card line is hidden whenever the trimmed description comes back empty.
            validIDTextView.isGone = validIDTextView.text.isEmpty()

            // The validity description is kept when present; otherwise the start date is shown,
            // and the subtitle is visible only when it has text.
            middlePart.subtitleTextView.text = if (!ticketValidityDescription.isNullOrEmpty()) {
                ticketValidityDescription
            } else if (ticket.startDate != null) {
                // With no validity description and a start date, the date info text is shown; with
                // neither, the text becomes null and the next line hides the subtitle.
                DateUtils.getTicketDateInfo(context, ticket)
            } else {
                null
            }
            middlePart.subtitleTextView.isVisible = !middlePart.subtitleTextView.text.isNullOrEmpty()

            val activationTime = item.activationTime
            val expirationTime = item.expirationTime
            if (activationTime != null) {
                activatedDateTextView.visible()
                // The activation instant is formatted twice, once as a day, short month and year
                // and once as a 24-hour time, and both fill the format string.
                activatedDateTextView.text = context.getString(R.string.ticket_active_date_format, DateUtils.formatDate("d MMM yyyy", activationTime), DateUtils.formatDate("HH:mm", activationTime))
            } else {
                activatedDateTextView.gone()
            }

            if (expirationTime != null) {
                expiredDateTextView.visible()
                // The expiry line carries only the day, month and year, with no time of day.
                expiredDateTextView.text = context.getString(R.string.ticket_expired_date_format, DateUtils.formatDate("d MMM yyyy", expirationTime))
            } else {
                expiredDateTextView.gone()
            }

            // The repurchase button is attached to R.id.expiryDateTextView only when one of the dates is missing
            repurchaseTextView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                i = if (activationTime != null && expirationTime != null) {
                    // UNSET clears this constraint, so with both dates present the button keeps
                    // only its other constraints.
                    ConstraintLayout.LayoutParams.UNSET
                } else {
                    R.id.expiryDateTextView
                }
            }
        }
    }

    /**
     * Forwards the stamp's order item, which may be null, and the clicked view is not used; a null
     * listener makes the click a no-op.
     */
    private fun onRepurchaseClicked(listener: TicketOnClickListener?, purchasedTicket: PurchasedTicketStamp, view: View) {
        listener?.onRepurchaseClicked(purchasedTicket.orderItem)
    }

    /**
     * Wired to activateButton in bind, so that button opens details rather than activating.
     */
    private fun onDetailsClicked(listener: TicketOnClickListener?, purchasedTicket: PurchasedTicketStamp, view: View) {
        listener?.onDetailsClicked(purchasedTicket.orderItem)
    }

    override fun bind(position: Int, dataHolder: TicketsAdapter.DataHolder, groupListener: TicketGroupClickListener?, clickListener: TicketOnClickListener?) {
        binding.apply {
            // Both lookups must succeed, otherwise no view in the card is updated for this holder.
            val purchasedTicket = dataHolder.ticket ?: return
            val ticket = purchasedTicket.orderItem?.ticket ?: return
            val context = itemView.context

            // The mark colour is chosen from the ticket's duration category.
            leftMark.setImageResource(TicketUtils.getLeftMarkColor(context, ticket.durationCategory))
            // QR tickets get the QR icon; every other ticket gets the barcode icon.
            if (ticket.isQrTicket) qrCodeImageView.setImageResource(R.drawable.ic_qr_ticket) else qrCodeImageView.setImageResource(R.drawable.ic_barcode)

            // Hidden in incorrect mode, yet the click listener below is still attached.
            repurchaseTextView.isVisible = !purchasedTicket.isIncorrectMode
            repurchaseTextView.setOnClickListener { onRepurchaseClicked(clickListener, purchasedTicket, it) }
            activateButton.setOnClickListener { onDetailsClicked(clickListener, purchasedTicket, it) }
            setUpCorporateMode(purchasedTicket)

            setStudentOnlyViewVisibility(purchasedTicket, clickListener)

            setupViewUi(purchasedTicket)
        }
    }
}
