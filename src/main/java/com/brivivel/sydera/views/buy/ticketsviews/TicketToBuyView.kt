/*
 * Renders one ticket group as a purchasable card and forwards the card's button taps to an
 * AddToBasketListener. setupView must be called before anything else: it sorts the group's tickets
 * by passenger class, stores the group and resets the selection to index 0. It then fills each
 * section, mostly from the first ticket. When the tickets span more than one passenger class, a
 * selector is shown, and its listener re-renders price, validity and discount for the chosen
 * ticket and updates selectedTicketIndex. The click handlers read that index to pick the ticket
 * they hand to the listener.
 */
package com.brivivel.sydera.views.buy.ticketsviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewTicketToBuyBinding
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.model.tickets.getTrimmedTicketDiscountCardDescription
import com.brivivel.sydera.utils.TextFormatUtils
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible

class TicketToBuyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Inflated and attached to this layout at construction, so every child view exists before any
     * setter runs.
     */
    private val binding = ViewTicketToBuyBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until setupView; every renderer reaches the tickets through safe calls on it.
     */
    private var ticketGroup: TicketGroup? = null

    /*
    * Master ticket - ticket that is selected by default, or through passenger type selection
    */
    private var selectedTicketIndex = 0

    /**
     * This is a position among the distinct classes, not in the ticket list. For classes A, A, B,
     * choosing B gives 1 here while selectedTicketIndex becomes 2.
     */
    val selectedPassengerClassPosition: Int
        get() {
            return binding.selectPassengerTypeView.selectedIndex
        }

    /**
     * Shows the overlay and disables the button, then hands over the selected ticket with a
     * completion callback. The overlay is hidden and the button re-enabled only when the listener
     * invokes that callback.
     */
    private fun addTicketToBasket(listener: AddToBasketListener) {
        if (ticketGroup?.tickets?.ticket == null) return
        setProgressVisible(true)
        // With no tickets the method returns before the progress state is shown.
        ticketGroup?.tickets?.ticket?.let {
            listener.onAddToBasketClicked(
                ticketFromTicketGroup = it[selectedTicketIndex]
            ) {
                setProgressVisible(false)
            }
        }
    }

    /**
     * Only the first ticket decides this, and all three student-only views share one visibility.
     */
    private fun setStudentOnlyVisibility() {
        binding.middlePart.run {
            val ticket = ticketGroup?.tickets?.ticket?.firstOrNull() ?: return
            val visibility = if (ticket.isStudentTicket) View.VISIBLE else View.GONE
            studentOnlyIconImageView.visibility = visibility
            studentOnlyDescriptionTextView.visibility = visibility
            studentOnlyGeneralInformationImageView.visibility = visibility
        }
    }

    /**
     * Fixed-period tickets show a black validity line and hide the terms text. A ticket with a
     * start date shows the terms text instead. If neither applies, neither view is changed.
     */
    private fun setValidPeriodText(ticket: Ticket) {
        binding.middlePart.run {
            if (ticket.isFixedPeriodTicket) {
                validPeriodTextView.apply {
                    text = DateUtils.getValidPeriodText(context, ticket)
                    setTextColor(Color.BLACK)
                    setPrimaryTypeface(4)
                    visible(this)
                }
                gone(readTermsTextView)
            } else if (ticket.startDate != null) {
                readTermsTextView.text = DateUtils.getPeriodValidityText(context, ticket)
                visible(readTermsTextView)
                gone(validPeriodTextView)
            }
        }
    }

    private fun setCorporateLogo() {
        binding.middlePart.run {
            val ticket = ticketGroup?.tickets?.ticket?.firstOrNull() ?: return
            // The logo is shown for corporate tickets and hidden otherwise, so a view reused for
            // a non-corporate group doesn't keep an earlier logo.
            if (ticket.isCorporate) {
                visible(corporateLogoImageView)
                Glide.with(context).load(ticket.corporateLogo)
                    .into(corporateLogoImageView)
            } else {
                gone(corporateLogoImageView)
            }
        }
    }

    /**
     * After the sort in setupView, the first ticket is also the one at the initial
     * selectedTicketIndex of 0.
     */
    private fun setPriceText() {
        val ticket = ticketGroup?.tickets?.ticket?.firstOrNull() ?: return
        binding.priceTextView.text =
            TextFormatUtils.getPriceString(context, ticket.ticketPrice)
    }

    /**
     * The set keeps first-seen order, which is the sorted order from setupView. For example,
     * classes [ADULT, ADULT] give size 1 and a fixed label, while [ADULT, CHILD] give size 2 and
     * show the selector.
     */
    private fun setUpTicketTypes() {
        val ticketClasses = ticketGroup?.tickets?.ticket?.map {
            it.ticketPassengerClass.toString()
        }?.toSet() ?: setOf()

        val isUserSelectionNeeded: Boolean = ticketClasses.size > 1

        binding.apply {
            typeOfTicketTextView.visibility = if (isUserSelectionNeeded) View.GONE else View.VISIBLE
            selectPassengerTypeView.visibility = if (isUserSelectionNeeded) View.VISIBLE else View.GONE
            selectPassengerTypeTextView.visibility = if (isUserSelectionNeeded) View.VISIBLE else View.GONE
        }

        if (isUserSelectionNeeded) {
            binding.selectPassengerTypeView.run {
                setItems(ticketClasses.toTypedArray())
                // Every ticket whose class matches runs the body. When classes repeat, the last
                // match in the list sets the final price, validity text and selectedTicketIndex.
                selectionListener = ItemSelectLayout.SelectionChangedListener { selectedString ->
                    ticketGroup?.tickets?.ticket?.forEach { ticket ->
                        if (ticket.ticketPassengerClass.toString() == selectedString) {
                            setValidPeriodText(ticket)
                            binding.priceTextView.text =
                                TextFormatUtils.getPriceString(this@TicketToBuyView.context, ticket.ticketPrice)
                            // This is the position in the full ticket list, which the basket and
                            // select buttons use.
                            selectedTicketIndex = ticketGroup?.tickets?.ticket?.indexOf(ticket) ?: 0
                            setDiscountTextView(ticketGroup?.tickets?.ticket?.indexOf(ticket) ?: 0)
                            // The selector is given the position of the class among its distinct
                            // items.
                            binding.selectPassengerTypeView.selectedIndex = ticketClasses.indexOf(selectedString)
                        }
                    }
                }
            }
        } else {
            // With a single class or no tickets, the label comes from the group's own class. If
            // that is null, the label text is left unchanged.
            ticketGroup?.ticketPassengerClass?.let {
                binding.typeOfTicketTextView.text =
                    context.getString(R.string.text_ticket_default, it)
            }
        }
    }

    /**
     * The progress bar and blocking overlay appear together, and the button is disabled for the
     * same span.
     */
    private fun setProgressVisible(visible: Boolean) {
        binding.ticketProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
        binding.blockingContentView.visibility =
            if (visible) View.VISIBLE else View.GONE
        binding.addToBasketButton.isClickable = !visible
    }

    /**
     * Sets handlers on five views; calling this again replaces the earlier handlers. The select
     * button passes the ticket at selectedTicketIndex, or null when no group or tickets are set.
     */
    fun setAddToBasketClickedListener(listener: AddToBasketListener) {
        binding.addToBasketButton.setOnClickListener {
            addTicketToBasket(listener)
        }
        binding.selectTicketButton.setOnClickListener {
            listener.onSelectTicketClicked(
                ticketGroup?.tickets?.ticket?.get(selectedTicketIndex),
                ticketGroup
            )
        }
        binding.backButton.setOnClickListener {
            listener.onBackClicked()
        }
        binding.transferInfo.moreInfoButton.setOnClickListener {
            listener.onTransferInfoClicked()
        }
        binding.middlePart.studentOnlyGeneralInformationImageView.setOnClickListener {
            listener.onStudentInfoClicked()
        }
    }

    /**
     * The index must be inside the ticket list. An empty list, or an empty description, hides the
     * text.
     */
    private fun setDiscountTextView(index: Int) {
        val discountTextView = binding.discountCardDescriptionTextView
        val ticket = ticketGroup?.tickets?.ticket?.takeIf { it.isNotEmpty() }
        val validDiscountDescription = ticket?.get(index)?.getTrimmedTicketDiscountCardDescription()?.takeIf { it.isNotEmpty() }
        if (validDiscountDescription != null) {
            discountTextView.text = validDiscountDescription
            visible(discountTextView)
        } else {
            gone(discountTextView)
        }
    }

    /**
     * Uses the first ticket's transferable flag; a missing ticket or false hides the section.
     */
    private fun setTransferInfoVisibility() {
        binding.transferInfo.root.visibility =
            if (ticketGroup?.tickets?.ticket?.firstOrNull()?.isTransferable == true) View.VISIBLE else View.GONE
    }

    /**
     * A null or empty validity description hides the subtitle.
     */
    private fun setUpTicketDescription() {
        binding.middlePart.apply {
            val description = ticketGroup?.ticketValidityDescription?.takeIf { it.isNotEmpty() }
            if (description != null) {
                subtitleTextView.text = description
                visible(subtitleTextView)
            } else {
                gone(subtitleTextView)
            }
        }
    }

    /**
     * The name also serves as the accessibility description of the root view.
     */
    private fun setUpTicketName() {
        binding.ticketNameTextView.text = ticketGroup?.ticketName
        binding.root.contentDescription = ticketGroup?.ticketName
    }

    /**
     * Finds the name's position among the distinct classes, in the same sorted order as the
     * selector items. An unknown name, or no tickets, returns null without touching the selector.
     * On a match, it sets the index and fires the selection listener as if the user had chosen the
     * class. It then passes the selector's current items back to setItems.
     */
    fun selectPassengerType(selectedType: String) = binding.selectPassengerTypeView.let { selector ->
        val selectedIndex = (ticketGroup?.tickets?.ticket ?: return@let null)
            .map { it.ticketPassengerClass.toString() }
            .distinct()
            .indexOf(selectedType)
            .takeIf { it >= 0 }
            ?.also { selector.selectedIndex = it }
            ?: return@let null
        selector.selectionListener?.onSelectionChanged(selectedType)
        selector.setItems(selector.items)
    }

    fun setupView(
        ticketGroup: TicketGroup,
    ) {
        ticketGroup.tickets?.ticket?.let { tickets ->
            if (tickets.size > 1) {
                // sortBy reorders the list in place, so the TicketGroup passed in keeps the sorted
                // order. Sorting before the index reset makes index 0 the alphabetically first
                // class.
                tickets.sortBy {
                    it.ticketPassengerClass.toString()
                }
            }
        }
        selectedTicketIndex = 0
        this.ticketGroup = ticketGroup
        setUpTicketName()
        setPriceText()
        // Needs the group assigned above, because it reads tickets through the field, not the
        // parameter.
        setUpTicketTypes()
        setUpTicketDescription()
        ticketGroup.tickets?.let { tickets ->
            tickets.ticket?.let { ticket ->
                ticket.getOrNull(selectedTicketIndex)?.let {
                    setValidPeriodText(it)
                }
            }
        }
        setDiscountTextView(selectedTicketIndex)
        setCorporateLogo()
        setStudentOnlyVisibility()
        setTransferInfoVisibility()
        // Clears any overlay still showing from a request made before this view was set up again.
        setProgressVisible(false)
    }

}
