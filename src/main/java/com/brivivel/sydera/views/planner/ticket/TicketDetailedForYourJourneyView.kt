/*
 * Fills a ticket-group card from one TicketGroup and routes its buttons to an
 * AddYourJourneyTicketToBasketListener. The flow starts in setupView. It stores the group in the
 * ticketGroup field, then runs a chain of setters. Most of them read only the first ticket, while
 * the price total and the breakdown rows cover every ticket. Tapping the footer expands or
 * collapses the price breakdown with an animation and a spoken announcement. Adding to the basket
 * switches the card into a loading state until the listener calls back.
 */
package com.brivivel.sydera.views.planner.ticket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewTicketDetailedForYourJourneyBinding
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.model.tickets.trimmedTicketDiscountCardDescription
import com.brivivel.sydera.utils.TextFormatUtils
import com.brivivel.sydera.utils.ViewUtils
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.isVisible
import com.brivivel.sydera.utils.visible

/**
 * The detailed view of a "for your journey" ticket group.
 * The view includes a price breakdown of the tickets in the group.
 */
class TicketDetailedForYourJourneyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToRoot set to true puts the layout's children directly into this
     * RelativeLayout when the view is constructed.
     */
    private val binding = ViewTicketDetailedForYourJourneyBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Stays null until setupView runs, so any click before that passes null to the listener
     * callbacks.
     */
    private var ticketGroup: TicketGroup? = null

    private fun addToBasket(listener: AddYourJourneyTicketToBasketListener) {
        // Loading must be set before the hand-off. If the listener never invokes the completion
        // lambda, the card stays on the progress bar and closeButton stays unclickable.
        setLoading(true)
        listener.addTicketGroupToBasket(ticketGroup) { onAddToBasketFinished(this) }
    }

    private fun onAddToBasketFinished(view: TicketDetailedForYourJourneyView) {
        view.setLoading(false)
    }

    private fun toggleDetails() {
        // The container's own visibility is the expanded/collapsed state, so no separate flag is
        // kept. A visible container collapses, and any other state expands.
        if (binding.priceBreakdownContainer.visibility == VISIBLE) {
            ViewUtils.collapse(binding.priceBreakdownContainer)
            ViewUtils.rotateFromMinus180To0(binding.logoImage)
            announceForAccessibility(context.getString(R.string.details_ticket_details_collapsed_a11y))
        } else {
            ViewUtils.expand(binding.priceBreakdownContainer)
            ViewUtils.rotateFrom0ToMinus180(binding.logoImage)
            announceForAccessibility(context.getString(R.string.details_ticket_details_expanded_a11y))
            // Runs only on expand, sending focus to the footer once the breakdown rows appear.
            setAccessibility()
        }
    }

    private fun setStudentOnlyVisibility() {
        val studentInfoBinding = binding.middlePartBinding
        // A null group or an empty ticket list returns here and leaves the three student views as
        // they were.
        val ticket = ticketGroup?.tickets?.ticket?.firstOrNull() ?: return

        studentInfoBinding.studentOnlyDescriptionTextView.visibility =
            if (ticket.isStudentTicket) VISIBLE else GONE
        studentInfoBinding.studentOnlyIconImageView.visibility =
            if (ticket.isStudentTicket) VISIBLE else GONE
        studentInfoBinding.studentOnlyGeneralInformationImageView.visibility =
            if (ticket.isStudentTicket) VISIBLE else GONE
    }

    private fun setCorporateLogo() {
        val middlePartBinding = binding.middlePartBinding
        val ticket = ticketGroup?.tickets?.ticket?.firstOrNull() ?: return

        // The logo is shown for a corporate group and hidden otherwise, so a reused view does not
        // keep the logo of an earlier corporate group.
        if (ticket.isCorporate) {
            middlePartBinding.corporateLogoImageView.visible()
            Glide.with(context)
                .load(ticket.corporateLogo)
                .into(middlePartBinding.corporateLogoImageView)
        } else {
            middlePartBinding.corporateLogoImageView.gone()
        }
    }


    private fun setTicketValidityDescription() {
        val middlePartBinding = binding.middlePartBinding
        val description = ticketGroup?.ticketValidityDescription
        if (description.isNullOrEmpty()) {
            return
        }

        middlePartBinding.subtitleTextView.apply {
            text = description
            visible()
        }
    }

    private fun setValidPeriod() {
        val middlePartBinding = binding.middlePartBinding
        val ticket = ticketGroup?.tickets?.ticket?.firstOrNull() ?: return

        // A fixed-period ticket takes priority over one with a start date. If a ticket is neither,
        // both text views keep their current visibility.
        if (ticket.isFixedPeriodTicket) {
            middlePartBinding.validPeriodTextView.apply {
                text = DateUtils().getFixedPeriodLabel(context, ticket)
                visible()
            }
            middlePartBinding.readTermsTextView.gone()
        } else if (ticket.startDate != null) {
            middlePartBinding.readTermsTextView.apply {
                text = DateUtils().getTicketValidityText(context, ticket, false)
                visible()
            }
            middlePartBinding.validPeriodTextView.gone()
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // INVISIBLE keeps mainLayout's space reserved, so the card does not shrink while the
        // progress bar shows.
        binding.mainLayout.visibility = if (isLoading) INVISIBLE else VISIBLE
        binding.ticketProgressBar.visibility = if (isLoading) VISIBLE else GONE
        // closeButton is what starts addToBasket, so making it unclickable blocks a second add
        // while one is pending.
        binding.closeButton.isClickable = !isLoading
    }

    // Moves accessibility focus to the footer after the details are expanded
    private fun setAccessibility() {
        binding.footerLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    private fun setDiscountTextView() {
        val ticketsList = ticketGroup?.tickets?.ticket

        if (!ticketsList.isNullOrEmpty()) {
            // Only the first ticket's trimmed description is used. When it is empty, control falls
            // through to the gone() call below.
            val discountText = ticketsList[0].trimmedTicketDiscountCardDescription
            if (discountText.isNotEmpty()) {

                binding.discountCardDescriptionTextView.apply {
                    text = discountText
                    visible()
                }
                return
            }
        }
        binding.discountCardDescriptionTextView.gone()
    }

    private fun setTransferInfoVisibility() {
        binding.transferInformationBinding.root.visibility = if (
            ticketGroup?.tickets?.ticket?.firstOrNull()?.isTransferable == true
        ) {
            VISIBLE
        } else {
            GONE
        }
    }

    private fun setUpPriceBreakdownView(passengerClassFilters: PassengerClassFilters?) {
        // The container is cleared first, so calling setupView again does not duplicate rows. Each
        // ticket gets one PriceBreakdownSingleView. If the list is null, earlier rows stay.
        ticketGroup?.tickets?.ticket?.let { tickets ->
            binding.priceBreakdownContainer.removeAllViews()

            for (ticket in tickets) {
                val passCls = ticket.ticketPassengerClass.toString()
                val passPrice = TextFormatUtils.getPriceString(context, ticket.ticketPrice)
                val priceBreakdownSingleView = PriceBreakdownSingleView(context)

                priceBreakdownSingleView.setUp(passCls, passPrice, passengerClassFilters)
                binding.priceBreakdownContainer.apply {
                    addView(priceBreakdownSingleView)
                }
            }
        }

        // The label is chosen each time node info is built, so the screen reader always hears the
        // current expanded or collapsed state, not the state at setup.
        binding.footerLayout.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                accessibilityNodeInfo: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo)
                val labelRes = if (binding.priceBreakdownContainer.isVisible)
                    R.string.details_ticket_details_expanded_a11y
                else
                    R.string.details_ticket_details_collapsed_a11y

                accessibilityNodeInfo.contentDescription =
                    context.getString(labelRes)
            }
        }
    }

    private fun setUpTicketName() {
        binding.validityText.text = ticketGroup?.ticketName
    }

    private fun setUpTicketPrice() {
        // Sums every ticket's price. For example, prices 12.5 and 7.5 give 20.0. A null group or a
        // null list gives 0f.
        val ticketPrice = ticketGroup?.tickets
            ?.ticket
            ?.map { it.ticketPrice }
            ?.sum() ?: 0f

        binding.priceText.text = TextFormatUtils.getPriceString(context, ticketPrice)
    }

    /**
     * Each button is mapped to one callback: closeButton adds to the basket, footerLayout toggles
     * the breakdown, actionButton selects the group, shareButton dismisses, the transfer back
     * button goes back, and the student info icon continues.
     */
    fun setAddToBasketClickedListener(listener: AddYourJourneyTicketToBasketListener) {
        binding.apply {
            closeButton.setOnClickListener { addToBasket(listener) }
            footerLayout.setOnClickListener { toggleDetails() }
            actionButton.setOnClickListener { listener.onTicketGroupSelected(ticketGroup) }
            shareButton.setOnClickListener { listener.onDismiss() }
            transferInformationBinding.backButton.setOnClickListener { listener.onBack() }
            middlePartBinding.studentOnlyGeneralInformationImageView.setOnClickListener { listener.onContinue() }
        }
    }

    fun setupView(
        ticketGroup: TicketGroup,
        passengerClassFilters: PassengerClassFilters?
    ) {
        // This assignment comes first because every setter below reads the ticketGroup field
        // rather than taking a parameter.
        this.ticketGroup = ticketGroup
        setUpTicketName()
        setValidPeriod()
        setUpTicketPrice()
        setCorporateLogo()
        setDiscountTextView()
        setTicketValidityDescription()
        setStudentOnlyVisibility()
        setTransferInfoVisibility()
        setUpPriceBreakdownView(passengerClassFilters)
        // Runs last so the main layout and the clickable closeButton come back even if a previous
        // add left the card in the loading state.
        setLoading(false)
    }
}
