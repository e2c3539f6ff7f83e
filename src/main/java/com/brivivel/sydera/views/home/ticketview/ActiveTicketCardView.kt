/*
 * Displays one active ticket as a card whose views come from a generated binding inflated in init.
 * setupView stores the data holder and reads the order item's ticket and the purchased-ticket
 * stamp to choose icons, labels and which views are visible. It then passes the derived strings to
 * setupViewUi, which sets the texts and visibilities. setTicketOnClickListener forwards taps on
 * the repurchase, deactivate and info views to the listener. Those handlers read dataHolder when
 * tapped, so setupView must run before any tap.
 */
package com.brivivel.sydera.views.home.ticketview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewActiveTicketCardBinding
import com.brivivel.sydera.model.tickets.getTrimmedTicketDiscountCardDescription

class ActiveTicketCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), MyTicketsInterface {
    /**
     * Passed to onDeactivateClick together with the order item. It stays 0 unless the caller sets
     * it.
     */
    var ticketPositionOnList = 0
    private val binding: ViewActiveTicketCardBinding
    /**
     * Assigned only in setupView. Reading it earlier, from a click handler or
     * setStudentOnlyViewVisibility, throws UninitializedPropertyAccessException.
     */
    private lateinit var dataHolder: MyTicketsInterface.DataHolder

    /**
     * All three student-only views follow the same isStudentTicket flag, so they are always shown
     * or hidden together.
     */
    private fun setStudentOnlyViewVisibility() {
        binding.middlePartLayout.studentOnlyIconImageView.visibility =
            if (dataHolder.orderItem.ticket.isStudentTicket) VISIBLE else GONE
        binding.middlePartLayout.studentOnlyDescriptionTextView.visibility =
            if (dataHolder.orderItem.ticket.isStudentTicket) VISIBLE else GONE
        binding.middlePartLayout.studentOnlyGeneralInformationImageView.visibility =
            if (dataHolder.orderItem.ticket.isStudentTicket) VISIBLE else GONE
    }

    private fun setupViewUi(
        title: String?,
        subtitle: String?,
        typeOfTicket: String?,
        discountCardDescription: String?,
        ticketValidityDescription: String?,
        fixedPeriodDateDescription: String?,
    ) {
        binding.titleTextView.text = title
        binding.middlePartLayout.subtitleTextView.text = subtitle
        // A subtitle that is null or empty hides its text view.
        binding.middlePartLayout.subtitleTextView.visibility = if (subtitle.isNullOrEmpty()) GONE else VISIBLE
        binding.typeOfTicketTextView.text = typeOfTicket
        binding.discountCardDescription.text = discountCardDescription
        // Only null hides this view, which is why setupView turns an empty trimmed description
        // into null first.
        binding.discountCardDescription.visibility =
            if (discountCardDescription == null) GONE else VISIBLE
        binding.middlePartLayout.readTermsTextView.text = ticketValidityDescription
        // The fixed-period text and the read-terms text exclude each other. For example, an empty
        // fixedPeriodDateDescription gives false here, which hides validPeriodTextView and shows
        // readTermsTextView with ticketValidityDescription.
        val hasFixedPeriodDate = !fixedPeriodDateDescription.isNullOrEmpty()
        binding.middlePartLayout.validPeriodTextView.visibility = if (hasFixedPeriodDate) VISIBLE else GONE
        binding.middlePartLayout.readTermsTextView.visibility = if (hasFixedPeriodDate) GONE else VISIBLE
        if (hasFixedPeriodDate) {
            binding.middlePartLayout.validPeriodTextView.text = fixedPeriodDateDescription
        } else {
            binding.middlePartLayout.readTermsTextView.text = ticketValidityDescription
        }
    }

    override fun setupView(dataHolder: MyTicketsInterface.DataHolder) {
        this.dataHolder = dataHolder

        // The card is filled only when the ticket is non-null. Otherwise every view keeps whatever
        // it showed before.
        dataHolder.orderItem.ticket?.also { ticket ->
            val purchasedTicket = this.dataHolder.purchasedTicketStamp

            // The icon and the deactivate label each pick one of two resource IDs, based on the
            // stamp's isQrTicket flag.
            val logoRes = if (purchasedTicket.isQrTicket) 2131230807
                else 2131230806
            val deactivateTextRes = if (purchasedTicket.isQrTicket) 2131887216
                else 2131887215

            binding.cardIconImageView.setImageResource(logoRes)
            binding.deactivateTextView.text = context.getString(deactivateTextRes)

            setStudentOnlyViewVisibility()

            binding.middlePartLayout.corporateLogoImageView.visibility = if (purchasedTicket.isCorporate) VISIBLE else GONE
            // The logo is loaded with Glide only for corporate tickets. Other tickets just have
            // the view hidden.
            if(purchasedTicket.isCorporate)
                Glide.with(context).load(purchasedTicket.corporateLogo).into(binding.middlePartLayout.corporateLogoImageView)
            // The repurchase action is hidden while the stamp is in incorrect mode.
            binding.repurchaseTextView.visibility =
                if (!this.dataHolder.purchasedTicketStamp.isIncorrectMode) VISIBLE else GONE
            val discountCardDescription = getTrimmedTicketDiscountCardDescription(ticket)
                .takeIf {
                    it.isNotEmpty()
                }
            // The date-based description is built only when startDate is set. Otherwise null
            // reaches setupViewUi.
            val ticketValidityDescription =
                if (ticket.startDate != null) DateUtils.ticketTravelDateDescription(
                    context,
                    ticket
                ) else null
            // Fills the one_type_of_ticket format string with the ticket's passenger class string.
            val typeOfTicket = String.format(
                context.getString(R.string.one_type_of_ticket),
                ticket.passengerClassString
            )
            val fixedPeriodDateDescription =
                DateUtils.ticketFixedPeriodDateDescription(context, this.dataHolder.orderItem.ticket)
            // The ticket's own ticketValidityDescription fills the subtitle slot. The date-based
            // value computed above fills the read-terms slot.
            setupViewUi(
                ticket.ticketName,
                ticket.ticketValidityDescription,
                typeOfTicket,
                discountCardDescription,
                ticketValidityDescription,
                fixedPeriodDateDescription
            )
        }
    }

    override fun setTicketOnClickListener(listener: TicketOnClickListener) {
        // Each handler reads dataHolder at tap time, so it always acts on the item from the latest
        // setupView call.
        binding.repurchaseTextView.setOnClickListener { listener.onRepurchaseClick(dataHolder.orderItem) }
        binding.deactivateTextView.setOnClickListener {
            listener.onDeactivateClick(
                dataHolder.orderItem,
                ticketPositionOnList
            )
        }
        binding.ticketInfoTextView.setOnClickListener { listener.onTicketInfoClick(dataHolder.orderItem) }
    }

    init {
        val layoutInflater = LayoutInflater.from(getContext())
        // With attachToParent set to true, the inflated layout becomes a child of this
        // RelativeLayout.
        binding = ViewActiveTicketCardBinding.inflate(layoutInflater, this, true)
    }
}
