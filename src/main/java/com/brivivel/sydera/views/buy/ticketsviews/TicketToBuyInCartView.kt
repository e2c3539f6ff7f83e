/*
 * Fills one cart row from a grouped basket item and passes the row's clicks on to a listener.
 * setupView stores the item in a field that every setUp step reads. Each step then writes text or
 * visibility on the bound child views, and the last step clears the loading state. Clicks reach
 * BoughtTicketCardListener together with an observer. While a call is pending, setLoading locks
 * the remove and icon buttons, and the observer's callback unlocks them. Click handlers read
 * basketItem when the click happens, so they act on the item from the most recent setupView.
 */
package com.brivivel.sydera.views.buy.ticketsviews

import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewTicketToBuyInCartBinding
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase.GroupedBasketItems
import com.brivivel.sydera.model.tickets.trimmedTicketDiscountCardDescription
import com.brivivel.sydera.utils.TextFormatUtils
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.visibleOrGone
import android.content.Context

/**
 * JvmOverloads creates the View constructor overloads, so the row can be inflated from XML or
 * built in code, with defStyleAttr defaulting to 0.
 */
class TicketToBuyInCartView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    private var ticketStub: ViewStub? = null
    /**
     * Inflating with attach set to true adds the layout as a child during construction, so every
     * bound view exists before setupView runs.
     */
    private val binding = ViewTicketToBuyInCartBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until setupView runs. While it is null, each setUp step either does nothing or
     * writes null text.
     */
    private var basketItem: GroupedBasketItems? = null
    /**
     * Filled from the binding in setupView. It is inflated from ticketStub only when it is still
     * null.
     */
    private var bundleBoxView: BundleBoxInsideTicketView? = null

    fun setupView(basketItem: GroupedBasketItems) {
        this.basketItem = basketItem
        // The savings step below works on the row's own bundle box.
        bundleBoxView = binding.bundleBox
        setUpSavings()
        setUpFullPrice()
        setUpTicketName()
        setUpValidPeriod()
        setUpPassengerClassAndPrice()
        setUpTotalPrice()
        setUpTicketCount()
        setUpCorporateLogo()
        setUpValidityDescription()
        setStudentOnlyVisibility()
        setTransferInfoVisibility()
        setUpDiscountCardDescription()
        // Clears any busy state left over from a pending add or remove, so a row that is bound
        // again starts out clickable.
        setLoading(false)
    }

    /**
     * Text is written and shown only when it is non-empty. Null or empty text leaves the view as
     * it was.
     */
    private fun setUpDiscountCardDescription() = basketItem?.ticket?.trimmedTicketDiscountCardDescription
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            binding.validIDTextView.text = it
            binding.validIDTextView.visible()
        }

    private fun setTransferInfoVisibility() {
        // Only an explicit true shows the transfer info. False, or a missing item or ticket, hides
        // it.
        binding.transferInfo.root.visibility = if (basketItem?.ticket?.isTransferable == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * All three student views follow the single isStudentTicket flag. With no ticket, nothing
     * changes.
     */
    private fun setStudentOnlyVisibility() = basketItem?.ticket?.let {
        binding.ticketMiddlePart.studentOnlyIconImageView.visibility = if (it.isStudentTicket) View.VISIBLE else View.GONE
        binding.ticketMiddlePart.studentOnlyDescriptionTextView.visibility = if (it.isStudentTicket) View.VISIBLE else View.GONE
        binding.ticketMiddlePart.studentOnlyGeneralInformationImageView.visibility = if (it.isStudentTicket) View.VISIBLE else View.GONE
    }

    /**
     * Both a null chain and an empty string become null before let, so the subtitle is written
     * only for real text.
     */
    private fun setUpValidityDescription() = basketItem?.ticket?.ticketValidityDescription
        .takeIf { !it.isNullOrEmpty() }
        ?.let {
            binding.ticketMiddlePart.subtitleTextView.text = it
            binding.ticketMiddlePart.subtitleTextView.visible()
        }

    private fun setUpCorporateLogo() = basketItem?.ticket?.let {
        // The logo is loaded asynchronously by Glide. For a non-corporate ticket the logo view's
        // visibility is left untouched.
        if (it.isCorporate) {
            binding.ticketMiddlePart.corporateLogoImageView.visible()
            Glide.with(context)
                .load(it.corporateLogo)
                .into(binding.ticketMiddlePart.corporateLogoImageView)
        }
    }

    /**
     * Locks the remove button and icon image while an add or remove call is in progress. The other
     * buttons stay clickable.
     */
    fun setLoading(loading: Boolean) {
        binding.ticketProgressBar.visibleOrGone(loading)

        binding.removeButton.isClickable = !loading
        binding.iconImage.isClickable = !loading
    }

    private fun setUpTicketCount() {
        basketItem?.let {
            // Shows the group's count as a plain number, for example 3 as "3".
            binding.labelFirst.text = it.count.toString()
        }
    }

    private fun setUpTotalPrice() {
        basketItem?.let {
            binding.totalPriceTextView.text = TextFormatUtils.getPriceString(context, it.discountedTotalPrice)
        }
    }

    private fun setUpPassengerClassAndPrice() {
        basketItem?.ticket?.let {
            // Joins the passenger class and the formatted single-ticket price with one space
            // between them.
            binding.priceText.text = String.format("%s %s", it.passengerClassString, TextFormatUtils.getPriceString(context, it.ticketPrice))
        }
    }

    private fun setUpValidPeriod() {
        basketItem?.ticket?.let {
            // A fixed period takes precedence. It shows the label and a from-to range, with both
            // dates formatted as "dd MMM yyyy", and hides the terms text.
            if (it.isFixedPeriodTicket) {
                binding.ticketMiddlePart.validPeriodTextView.text = DateUtils().getFixedPeriodLabel(context, it)
                binding.ticketMiddlePart.validPeriodTextView.visible()
                binding.ticketMiddlePart.readTermsTextView.gone()
                binding.fixedPeriodTextView.text = context.getString(
                    R.string.tickets_are_valid_for_from_to,
                    DateUtils().formatDate("dd MMM yyyy", it.ticketFixedPeriodStartDate),
                    DateUtils().formatDate("dd MMM yyyy", it.ticketFixedPeriodEndDate),
                )
                binding.fixedPeriodTextView.visible()
            } else if (it.startDate != null) {
                binding.ticketMiddlePart.readTermsTextView.text = DateUtils().getTicketValidityText(context, it, true)
                binding.ticketMiddlePart.readTermsTextView.visible()
                binding.ticketMiddlePart.validPeriodTextView.gone()
                binding.fixedPeriodTextView.gone()
            }
        }
    }

    private fun setUpTicketName() {
        binding.titleText.text = basketItem?.ticket?.ticketName
    }

    private fun setUpFullPrice() {
        basketItem?.let {
            // Equal totals mean no discount applied, so the full price is hidden.
            if (it.discountedTotalPrice == it.priceBeforeDiscount) {
                binding.fullPriceTextView.gone()
            } else {
                binding.fullPriceTextView.visible()
                // The raw priceBeforeDiscount goes straight into the string resource, unlike the
                // total, which goes through TextFormatUtils.
                binding.fullPriceTextView.text = resources.getString(R.string.full_price_with_value, it.priceBeforeDiscount)
            }
        }
    }

    private fun setUpSavings() {
        basketItem?.let {
            // A bundle discount is shown only when its settings are present. App only savings are
            // the fallback, and with neither the box is hidden.
            // The next bundle level the count has not reached yet, picked as on the checkout.
            val bundleDiscountsSettings = it.getBundleDiscountsSettings()?.sortedBy { setting -> setting.qualifyingVolume }
                ?.firstOrNull { setting -> setting.qualifyingVolume != null && it.count < setting.qualifyingVolume!! }
            // Example: with qualifying volumes null, 3 and 5 and a count of 3, null is skipped and
            // 3 is not above the count, so 5 is picked. The prompt then gets 5 - 3 = 2 tickets to
            // go.
            if (it.isEligibleForBundleDiscount() && bundleDiscountsSettings != null) {
                ensureBundleBoxInflated()
                bundleBoxView?.visible()
                // The filter above guarantees the remaining quantity is at least 1. A missing
                // discountPercent is shown as 0.
                bundleBoxView?.showQualifyingPrompt(bundleDiscountsSettings.qualifyingVolume!! - it.count, bundleDiscountsSettings.discountPercent ?: 0f)
            } else if (it.savings > 0) {
                ensureBundleBoxInflated()
                bundleBoxView?.visible()
                bundleBoxView?.showSavings(context.getString(R.string.special_deal_offer_saving, it.savings))
            } else {
                bundleBoxView?.gone()
            }
        }
    }

    // Inflates the bundle box from the stub when no bundle box view exists yet.
    private fun ensureBundleBoxInflated() {
        if (bundleBoxView == null) {
            // The cast expects the stub to inflate a BundleBoxInsideTicketView.
            bundleBoxView = ticketStub?.inflate() as BundleBoxInsideTicketView
        }
    }

    /**
     * Must be called for the buttons to respond. Each handler passes on the item that is current
     * at click time.
     */
    fun setBoughtTicketCardListener(listener: BoughtTicketCardListener) {
        with(binding) {
            actionButton.setOnClickListener { removeTicketFromBasket(listener) }
            removeButton.setOnClickListener { addTicketToBasket(listener) }
            iconImage.setOnClickListener { deleteTicketFromBasket(listener) }
            iconFirst.setOnClickListener { listener.onTicketDetailsClicked(basketItem) }
            quantityButton.setOnClickListener { listener.onQuantityClicked() }
            transferInfo.backButton.setOnClickListener { listener.onTransferInfoClicked() }
            ticketMiddlePart.studentOnlyGeneralInformationImageView.setOnClickListener { listener.onStudentInfoClicked() }
        }
    }

    /**
     * Shows the progress bar and locks the row before calling the listener. The observer unlocks
     * the row and announces the deletion for accessibility.
     */
    private fun deleteTicketFromBasket(listener: BoughtTicketCardListener) {
        binding.ticketProgressBar.visible()
        setLoading(true)
        listener.onDeleteTicket(basketItem, object : BoughtTicketCardListener.TicketRemovedObserver {
            override fun onTicketRemoved() {
                setLoading(false)
                binding.ticketProgressBar.announceForAccessibility(context.getString(R.string.basket_delete_announcement))
            }
        })
    }

    /**
     * Same locking as a delete, but the observer only unlocks the row and makes no announcement.
     */
    private fun removeTicketFromBasket(listener: BoughtTicketCardListener) {
        binding.ticketProgressBar.visible()
        setLoading(true)
        listener.onRemoveTicket(basketItem, object : BoughtTicketCardListener.TicketRemovedObserver {
            override fun onTicketRemoved() {
                setLoading(false)
            }
        })
    }

    /**
     * Unlike a delete or remove, the row is locked only when the listener reports
     * onTicketAddStarted, so the listener decides when the row becomes busy.
     */
    private fun addTicketToBasket(listener: BoughtTicketCardListener) {
        listener.onAddTicket(basketItem, object : BoughtTicketCardListener.TicketAddedObserver {
            override fun onTicketAdded() {
                setLoading(false)
                binding.ticketProgressBar.announceForAccessibility(context.getString(R.string.basket_add_announcement))
            }

            override fun onTicketAddStarted() {
                setLoading(true)
            }
        })
    }

    /**
     * Implemented by the row's host. The add, remove and delete methods receive an observer that
     * they must call back, or the row stays locked.
     */
    interface BoughtTicketCardListener {
        fun onRemoveTicket(ticket: GroupedBasketItems?, observer: TicketRemovedObserver)
        fun onAddTicket(ticket: GroupedBasketItems?, observer: TicketAddedObserver)
        fun onTicketDetailsClicked(ticket: GroupedBasketItems?)
        fun onQuantityClicked()
        fun onTransferInfoClicked()
        fun onStudentInfoClicked()
        fun onDeleteTicket(group: GroupedBasketItems?, observer: TicketRemovedObserver)

        interface TicketRemovedObserver {
            fun onTicketRemoved()
        }

        interface TicketAddedObserver {
            fun onTicketAdded()
            fun onTicketAddStarted()
        }
    }
}
