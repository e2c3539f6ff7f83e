/*
 * Binds one purchased ticket stamp into a ticket card that shows action buttons, a remaining-uses
 * counter and validity text. `bind` takes the stamp from the data holder and, only when that stamp
 * carries an order item with an inner ticket, runs the `setUp` helpers and `setupViewUi`. Each
 * helper writes its own views on the shared binding, except that the activate button's label and
 * its visibility are set by two different helpers. Click handlers are attached afterwards whenever
 * a ticket listener is given, even if no stamp was present, and each one forwards to that
 * listener.
 */
package com.brivivel.sydera.views.home.ticketview

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewTicketToUseBinding
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.visibleOrGone
import com.brivivel.sydera.utils.visibleOrNot

/**
 * Card for a ticket still to be used; every view it touches comes from the `binding` it receives.
 */
class TicketToUseView(private val binding: ViewTicketToUseBinding) : BaseTicketView(binding) {

    private fun onTicketDetailsClick(
        listener: TicketOnClickListener,
        dataHolder: TicketsAdapter.DataHolder,
        view: View
    ) {
        // The order item is null when the holder has no stamp or the stamp has no order item, and
        // it is passed on as null.
        listener.onTicketDetailsClick(dataHolder.ticket?.orderItem)
    }

    private fun onStudentInfoClick(listener: TicketOnClickListener, view: View) {
        listener.onStudentInfoClick()
    }

    private fun onCancelTicketClick(
        listener: TicketOnClickListener,
        dataHolder: TicketsAdapter.DataHolder,
        view: View
    ) {
        listener.onCancelTicketClick(dataHolder.ticket?.orderItem)
    }

    private fun onTransferClick(
        listener: TicketOnClickListener,
        dataHolder: TicketsAdapter.DataHolder,
        view: View
    ) {
        listener.onTransferClick(dataHolder.ticket)
    }

    private fun onActivateClick(
        listener: TicketOnClickListener,
        dataHolder: TicketsAdapter.DataHolder,
        view: View
    ) {
        listener.onActivateClick(dataHolder.ticket)
    }

    private fun onAddStudentDetailsClick(listener: TicketOnClickListener, view: View) {
        listener.onAddStudentDetailsClick()
    }

    private fun onRepurchaseClick(
        listener: TicketOnClickListener,
        dataHolder: TicketsAdapter.DataHolder,
        view: View
    ) {
        listener.onRepurchaseClick(dataHolder.ticket?.orderItem)
    }

    /**
     * The text and the image of the remaining-tickets counter both lead to the same listener
     * callback.
     */
    private fun onRemainingTicketsTextClick(listener: TicketOnClickListener, view: View) {
        listener.onRemainingTicketsClick()
    }

    private fun onRemainingTicketsImageClick(listener: TicketOnClickListener, view: View) {
        listener.onRemainingTicketsClick()
    }

    private fun formatFixedPeriod(context: Context, ticket: Ticket): String? {
        // Non-fixed-period tickets give null, which clears `validityTextView` when `setupViewUi`
        // assigns the result; fixed-period tickets get both dates in the "dd MMM yyyy" pattern
        // inside the string resource.
        return if (ticket.isFixedPeriodTicket) {
            context.getString(
                R.string.fixed_period_to_use,
                DateUtils.formatFixedPeriodDate(
                    "dd MMM yyyy",
                    ticket.ticketFixedPeriodStartDate
                ),
                DateUtils.formatFixedPeriodDate(
                    "dd MMM yyyy",
                    ticket.ticketFixedPeriodEndDate
                )
            )
        } else {
            null
        }
    }

    private fun formatValidFrom(context: Context, ticket: Ticket): String? {
        // A missing start date yields null, so `readTermsTextView` is left with empty text rather
        // than a formatted date.
        return if (ticket.startDate == null) {
            null
        } else {
            DateUtils.formatStartDate(context, ticket)
        }
    }

    private fun formatExpiry(context: Context, stamp: PurchasedTicketStamp): String? {
        // The expiry date wins and is shown as "HH:mm dd/MM/yyyy". `validTillTime`, shown as "d
        // MMM yyyy", is used only when `expiryDate` is null. When both are null the result is
        // null.
        return stamp.expiryDate?.let { expiryDate ->
            context.getString(
                R.string.expiry_stamp_date_time_value,
                DateUtils.formatDate("HH:mm dd/MM/yyyy", expiryDate)
            )
        } ?: stamp.validTillTime?.let { validTillTime ->
            context.getString(
                R.string.valid_till,
                DateUtils.formatDate(
                    "d MMM yyyy",
                    validTillTime
                )
            )
        }
    }

    private fun setStudentOnlyViewVisibility(stamp: PurchasedTicketStamp) = with(binding.ticketMiddlePart) {
        // `== true` treats a missing order item or inner ticket as not a student ticket, which
        // hides all three student-only views.
        val isVisible = stamp.orderItem?.ticket?.isStudentTicket == true
        studentOnlyIconImageView.isVisible = isVisible
        studentOnlyDescriptionTextView.isVisible = isVisible
        studentOnlyGeneralInformationImageView.isVisible = isVisible
    }

    private fun setUpActivateButton(stamp: PurchasedTicketStamp) {
        // Stamps that can be activated again after a deactivation get the reactivate label, and
        // all others get the plain activate label.
        val activateRes = if (stamp.isActivationAvailableAfterDeactivate) {
            R.string.reactivate_ticket
        } else {
            R.string.activate_ticket
        }
        binding.activateButton.setText(activateRes)
    }

    private fun setUpAddStudentDetailsButton(ticket: Ticket, studentDetailsComplete: Boolean) {
        // The two buttons never show at once. For example, a student ticket with incomplete
        // details shows only the add-details button. A non-student ticket, or one with complete
        // details, shows only the activate button.
        val isVisible = ticket.isStudentTicket && !studentDetailsComplete
        binding.addStudentDetailsButton.isVisible = isVisible
        binding.activateButton.isVisible = !isVisible
    }

    private fun setUpCorporateMode(stamp: PurchasedTicketStamp) = with(binding) {
        val context = itemView.context
        with(ticketMiddlePart) {
            corporateLogoImageView.isVisible = stamp.isCorporate
            // The logo is loaded only for corporate stamps; for other stamps the image view is
            // just hidden and its previous image is not cleared.
            if (stamp.isCorporate) Glide.with(context)
                .load(stamp.corporateLogo)
                .into(corporateLogoImageView)
        }
    }

    private fun setUpRefund(stamp: PurchasedTicketStamp) {
        binding.cancelButton.visibleOrNot(stamp.isRefundable)
    }

    private fun setUpRemainingTickets(ticket: Ticket, isCarnet: Boolean, isUnActivated: Boolean): Unit = with(binding) {
        val context = itemView.context
        // The counter appears only for carnet stamps that are not yet activated and still have
        // activations left. For example, 3 remaining of 10 total builds "3/10", which is placed
        // into the ready-to-use string.
        val ui = if (isCarnet && isUnActivated) {
            val remainingNumberOfActivations = ticket.numberOfActivationsRemaining
            if (remainingNumberOfActivations > 0) {
                val text = "$remainingNumberOfActivations/${ticket.totalNumberOfActivations}"
                remainingTicketsTextView.visible()
                remainingTicketsImageView.visible()
                context.getString(R.string.ticket_detail_state_ready_to_use_text, text)
            } else {
                remainingTicketsTextView.gone()
                remainingTicketsImageView.gone()
                null
            }
        } else {
            remainingTicketsTextView.gone()
            remainingTicketsImageView.gone()
            null
        }

        // The text changes only when the counter is shown; in the hidden branches the old text
        // stays on the now-gone view.
        ui?.let { remainingTicketsTextView.text = it }
    }

    private fun setUpRepurchase(stamp: PurchasedTicketStamp) {
        // The repurchase button is hidden only while the stamp is in incorrect mode.
        binding.repurchaseButton.isVisible = !stamp.isIncorrectMode
    }

    private fun setUpTransfer(stamp: PurchasedTicketStamp) {
        // A missing order item counts as not transferable, and a deactivated stamp hides the
        // button even when the ticket is transferable.
        val isTransferable = stamp.orderItem?.isTransferable ?: false
        binding.transferButton.visibleOrNot(isTransferable && !stamp.isDeactivated)
    }

    private fun setupViewUi(stamp: PurchasedTicketStamp): Unit = with(binding) {
        val context = itemView.context
        // Without an inner ticket nothing is updated here; `bind` already skips this call in that
        // case.
        stamp.orderItem?.ticket?.let { ticket ->
            ticketNameTextView.text = ticket.ticketName.orEmpty()
            root.contentDescription = ticket.ticketName.orEmpty()
            val validityDescription = ticket.ticketValidityDescription
            with(ticketMiddlePart) {
                subtitleTextView.isVisible = !validityDescription.isNullOrEmpty()
                subtitleTextView.text = validityDescription
            }
            passengerClassTextView.text = ticket.passengerClassString.orEmpty()
            // A blank discount-card description is treated like a missing one, so
            // `validIDTextView` is hidden rather than shown empty.
            val discountCardText = ticket.ticketDiscountCardDescription?.takeIf { it.isNotBlank() }
            validIDTextView.isVisible = discountCardText != null
            validIDTextView.text = discountCardText
            val validPeriod =
                DateUtils.formatValidPeriod(context, ticket)
            with(ticketMiddlePart) {
                // A non-empty valid period chooses the first layout: the period text, fixed-period
                // dates in black and typeface 4. Otherwise `readTermsTextView` shows the
                // valid-from date and the validity line shows the expiry in the themed title
                // colour with typeface 1.
                val hasValidPeriod = !validPeriod.isNullOrEmpty()
                validPeriodTextView.visibleOrGone(hasValidPeriod)
                readTermsTextView.visibleOrGone(hasValidPeriod.not())
                if (hasValidPeriod) {
                    validPeriodTextView.text = validPeriod
                    validityTextView.text = formatFixedPeriod(context, ticket)
                    validityTextView.setTextColor(Color.BLACK)
                    validityTextView.setPrimaryTypeface(4)
                } else {
                    readTermsTextView.text = formatValidFrom(context, ticket)
                    validityTextView.text = formatExpiry(context, stamp)

                    // `resolveAttribute` with `resolveRefs` true follows references, and
                    // `resourceId` is then passed to `getColor`, so the theme's `titleTextColor`
                    // must point to a colour resource.
                    val typedValue = TypedValue()
                    context.theme.resolveAttribute(R.attr.titleTextColor, typedValue, true)
                    validityTextView.setTextColor(context.getColor(typedValue.resourceId))
                    validityTextView.setPrimaryTypeface(1)
                }
            }
        }
    }

    override fun bind(
        position: Int,
        dataHolder: TicketsAdapter.DataHolder,
        listener: TicketGroupClickListener?,
        ticketListener: TicketOnClickListener?
    ) {
        // With no stamp in the holder every view keeps its previous state; only the click handlers
        // below are still attached.
        dataHolder.ticket?.let { ticket ->
            ticket.orderItem?.ticket?.let { innerTicket ->
                setUpRefund(ticket)
                setUpTransfer(ticket)
                setUpRepurchase(ticket)
                setUpCorporateMode(ticket)
                setUpActivateButton(ticket)
                setUpAddStudentDetailsButton(innerTicket, dataHolder.isStudentDetailsComplete)
                // Carnet and not-yet-activated flags come from the stamp, while the activation
                // counts come from the inner ticket.
                setUpRemainingTickets(
                    innerTicket,
                    ticket.isCarnetTicket,
                    ticket.isUnActivated
                )
                setStudentOnlyViewVisibility(ticket)
                setupViewUi(ticket)
            } ?: apply {
                binding.remainingTicketsImageView.gone()
                binding.remainingTicketsTextView.gone()
            }
        }
        // Handlers are attached only when a listener is supplied. Each lambda captures this call's
        // `dataHolder`, so a click reports the stamp that was bound here.
        ticketListener?.let { actionListener ->
            binding.cancelButton.setOnClickListener {
                onCancelTicketClick(actionListener, dataHolder, it)
            }
            binding.transferButton.setOnClickListener {
                onTransferClick(actionListener, dataHolder, it)
            }
            binding.activateButton.setOnClickListener {
                onActivateClick(actionListener, dataHolder, it)
            }
            binding.addStudentDetailsButton.setOnClickListener {
                onAddStudentDetailsClick(actionListener, it)
            }
            binding.repurchaseButton.setOnClickListener {
                onRepurchaseClick(actionListener, dataHolder, it)
            }
            binding.remainingTicketsTextView.setOnClickListener {
                onRemainingTicketsTextClick(actionListener, it)
            }
            binding.remainingTicketsImageView.setOnClickListener {
                onRemainingTicketsImageClick(actionListener, it)
            }
            binding.ticketDetailsView.setOnClickListener {
                onTicketDetailsClick(actionListener, dataHolder, it)
            }
            binding.ticketMiddlePart.studentOnlyGeneralInformationImageView.setOnClickListener {
                onStudentInfoClick(
                    actionListener,
                    it
                )
            }
        }
    }
}
