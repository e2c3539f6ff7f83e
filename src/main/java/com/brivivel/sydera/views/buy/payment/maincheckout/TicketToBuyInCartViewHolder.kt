/*
 * Renders one grouped basket ticket as a checkout cart row and turns taps on the row into basket
 * changes through BoughtTicketCardListener. bind fills the text fields, wires the buttons, then
 * rebuilds the discount rows and, when multibuy is on, the bundle option row. Quantity changes go
 * through addTickets and removeTickets. Each shows the progress bar, hands the listener an
 * observer, and hides the bar when that observer is called back. The discount container and the
 * bundle option layout are both cleared before their views are added again.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.core.model.tickets.BundleDiscountSettings
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewTicketToBuyInCartBinding
import com.brivivel.sydera.logic.usecase.basket.DiscountCodeWithSaving
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase
import com.brivivel.sydera.model.tickets.discounts.DiscountCode
import com.brivivel.sydera.utils.getPriceString
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.visible

/**
 * Holds one cart row; isMultibuyEnabled is fixed at construction and decides whether bind builds
 * the bundle option row.
 */
class TicketToBuyInCartViewHolder(val binding: ViewTicketToBuyInCartBinding, val isMultibuyEnabled: Boolean) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Returns null and sets no text or listeners when the grouped item or its ticket is null; the
     * progress bar is hidden first in either case, so a recycled row does not keep a spinner from
     * an earlier item.
     */
    fun bind(it: GetBasketItemsGroupedUseCase.GroupedBasketItems?, listener: BoughtTicketCardListener?): Unit? {
        updateProgressBar(false)
        return it?.ticket?.run {
            binding.run {
                titleText.text = ticketName
                priceText.text = binding.root.context.getString(
                    R.string.price_per_passenger_class, ticketPassengerClass?.toString(this@TicketToBuyInCartViewHolder.binding.root.context)
                )
                // Shows how many tickets of this kind are in the group.
                labelFirst.text = it.count.toString()
                fullPriceTextView.visible()

                // Shows the group's total after discounts, not the per-ticket price.
                fullPriceTextView.text =
                    it.discountedTotalPrice.getPriceString(
                        itemView.context
                    )

                // Removes the whole group rather than one ticket, via onRemoveTicketRequested.
                iconImage.setOnClickListener { view -> onRemoveSingleClick(listener, it, view) }

                // This button adds one ticket and then reports the stepper change to the listener.
                removeButton.setOnClickListener { view ->
                    onAddOneClick(listener, it, view)
                }

                // Removes exactly one ticket from the group.
                actionButton.setOnClickListener { view ->
                    onRemoveOneClick(listener, it, view)
                }

                iconFirst.setOnClickListener { view ->
                    onSelectClick(listener, it, view)
                }

                // Runs on every bind so the discount rows match the current count.
                updateDiscountCode(it, listener)

                if (isMultibuyEnabled) {
                    showMultibuyOptions(it, listener)
                }
            }
        }
    }

    /**
     * The view argument is not used by this or the three click handlers below; only the grouped
     * item is forwarded.
     */
    private fun onSelectClick(
        listener: BoughtTicketCardListener?,
        it: GetBasketItemsGroupedUseCase.GroupedBasketItems,
        root: View
    ) {
        listener?.onTicketClicked(it)
    }

    private fun onRemoveSingleClick(
        listener: BoughtTicketCardListener?,
        it: GetBasketItemsGroupedUseCase.GroupedBasketItems,
        root: View
    ) {
        removeSingleTicket(listener, it)
    }

    private fun onRemoveOneClick(
        listener: BoughtTicketCardListener?,
        it: GetBasketItemsGroupedUseCase.GroupedBasketItems,
        root: View
    ) {
        removeTickets(listener, it, 1)
    }

    private fun onAddOneClick(
        listener: BoughtTicketCardListener?,
        it: GetBasketItemsGroupedUseCase.GroupedBasketItems,
        root: View
    ) {
        addTickets(listener, it, 1) { _ ->
            listener?.onMultiBuyStepperSelected(it)
        }
    }

    private fun updateDiscountCode(it: GetBasketItemsGroupedUseCase.GroupedBasketItems?, listener: BoughtTicketCardListener?) {
        binding.discountCodesContainer.removeAllViews()
        binding.discountCodesContainer.gone()
        binding.dotLineImageView2.gone()
        var highestDiscountSetting: BundleDiscountSettings? = null
        // Any setting whose alert window holds the count (alertVolume <= count < qualifyingVolume)
        // starts a search for the lowest qualifying volume still above the count. Every search
        // finds the same setting, so the loop only decides whether one is found. Example: volumes
        // 3 and 5 with alert volumes 2 and 4 at count 4: only the second triggers, and volume 5 is
        // found.
        it?.getBundleDiscountsSettings()?.forEach { setting ->
            val qualifyingVolume = setting.qualifyingVolume

            if (it.count >= setting.alertVolume && qualifyingVolume != null) {
                if (it.count < qualifyingVolume) {
                    // Next bundle level the basket has not reached yet
                    highestDiscountSetting = it.getBundleDiscountsSettings()?.sortedBy { sorted ->
                        sorted.qualifyingVolume
                    }?.firstOrNull { filtered -> filtered.qualifyingVolume != null && it.count < filtered.qualifyingVolume!! }
                }
            }
        }

        // The found setting's own alertVolume is checked again, since it may differ from the one
        // that triggered the search: with volume 3 (alert 3) and volume 5 (alert 1) at count 2,
        // the search picks volume 3, but 2 < 3 leaves the alert hidden.
        highestDiscountSetting?.let { setting ->
            if (it != null && it.count >= setting.alertVolume) {
                binding.discountCodesContainer.visible()
                binding.dotLineImageView2.visible()
                val discountCodeItemView = DiscountCodeItemView(itemView.context).also { view ->
                    val nextVolume = setting.qualifyingVolume?.minus(it.count)
                    val price = setting.getDiscount(it.ticket.ticketPrice)

                    view.showTitle(
                        itemView.context.getString(R.string.basket_discount_alert, nextVolume, price)
                    )
                }
                binding.discountCodesContainer.addView(discountCodeItemView)
            }
        }

        // A code of type BASKET is not shown on the ticket row; other types need both a code and a
        // description to appear.
        it?.basketItemDiscountCode?.let { basketDiscountCode ->
            if (basketDiscountCode.discountCode != null && basketDiscountCode.discountDescription != null && basketDiscountCode.discountType != "BASKET") {
                binding.discountCodesContainer.visible()
                binding.dotLineImageView2.visible()
                DiscountCodeItemView(itemView.context).also {

                    it.bind(
                        DiscountCodeWithSaving(
                            basketDiscountCode,
                            basketDiscountCode.discountedTicketPrice
                        ),//get from basket item
                        object : OnRemoveDiscountClick {
                            // Removal is only forwarded to the listener; this row does not remove
                            // the view itself.
                            override fun onDiscountRemoveClick(discountCode: DiscountCode) {
                                listener?.onDiscountRemoved(discountCode)
                            }
                        }
                    )

                    binding.discountCodesContainer.addView(it)
                }
            }
        }
    }

    /**
     * Rebuilds the bundle option row and returns null when the ticket or its settings list is
     * null. An empty list leaves the row empty; otherwise a one-ticket option is added and the
     * options are shown by ascending qualifying volume.
     */
    fun showMultibuyOptions(groupedBasketItems: GetBasketItemsGroupedUseCase.GroupedBasketItems, listener: BoughtTicketCardListener?): Unit? {
        binding.leftLayout.removeAllViews()
        var selectedOptionTemp: BundleDiscountItemView? = null
        return groupedBasketItems.ticket?.let { ticket ->
            ticket.bundleDiscountSettingsList?.bundleDiscountSettingsList
                ?.toMutableList()?.run {
                    if (isEmpty()) return@run
                    // Single-ticket option shown before the bundle options
                    add(0, BundleDiscountSettings(qualifyingVolume = 1))
                    // sortedBy returns a new list, so the option inserted at index 0 is first only
                    // because its volume is the smallest.
                    sortedBy { it.qualifyingVolume }
                        .forEach { bundleDiscountSetting ->
                            val bundleDiscountItemView = BundleDiscountItemView(itemView.context).apply {
                                bind(
                                    quantity = bundleDiscountSetting.qualifyingVolume,
                                    price = bundleDiscountSetting.getDiscountedPrice(ticket.ticketPrice),
                                    bundleSaving = bundleDiscountSetting.getDiscount(ticket.ticketPrice),
                                    shelfLife = bundleDiscountSetting.bundleShelfLifeDuration
                                )
                                setOnClickListener { view ->
                                    onMultibuyOptionClick(groupedBasketItems, bundleDiscountSetting, listener, view)
                                }
                            }

                            when {
                                // A non-bundle discount code disables and dims every option, since
                                // this condition does not depend on the option, and then none is
                                // selected.
                                groupedBasketItems.hasDiscountCode() && groupedBasketItems.basketItemDiscountCode?.discountType != "BUNDLE" -> {
                                    binding.multibuyAppliedWarningTextView.visible()
                                    bundleDiscountItemView.isEnabled = false
                                    bundleDiscountItemView.alpha = 0.5F
                                }
                                // The single-ticket option is selected only when the count is
                                // exactly 1.
                                groupedBasketItems.count == 1 && (bundleDiscountSetting.qualifyingVolume == 1) -> {
                                    binding.multibuyAppliedWarningTextView.gone()
                                    selectedOptionTemp = bundleDiscountItemView
                                }
                                // Options at or below the count are candidates, and each later one
                                // overwrites the earlier, so the largest qualifying volume wins.
                                // Example: options 1, 3, 5 at count 4 select 3; options 1 and 3 at
                                // count 2 select nothing, because the volume-1 option is picked
                                // only by the branch above.
                                groupedBasketItems.count >= (bundleDiscountSetting.qualifyingVolume ?: 0) -> {
                                    if (bundleDiscountSetting.qualifyingVolume == 1) {
                                        binding.multibuyAppliedWarningTextView.gone()
                                    } else {
                                        binding.multibuyAppliedWarningTextView.gone()
                                        selectedOptionTemp = bundleDiscountItemView
                                    }
                                }
                                else -> {
                                    binding.multibuyAppliedWarningTextView.gone()
                                }
                            }
                            binding.leftLayout.addView(
                                bundleDiscountItemView
                            )
                        }
                    // Selection is applied after all options are added, so only the final
                    // candidate is marked.
                    if (selectedOptionTemp != null) selectedOptionTemp!!.setSelected()
                }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE so the hidden bar takes no layout space.
     */
    private fun updateProgressBar(isVisible: Boolean) {
        binding.ticketProgressBar.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    /**
     * Moves the count to the tapped option's volume by adding or removing the difference, then
     * reports the chosen bundle; a null volume counts as 0.
     */
    private fun onMultibuyOptionClick(
        groupedBasketItems: GetBasketItemsGroupedUseCase.GroupedBasketItems,
        bundleDiscountSetting: BundleDiscountSettings,
        listener: BoughtTicketCardListener?,
        view: View
    ) {
        val finalCount = groupedBasketItems.count
        val index = bundleDiscountSetting.qualifyingVolume ?: 0

        // Example: count 5 and option 3 remove 2, and count 1 and option 3 add 2. Tapping the
        // option that matches the count changes nothing and does not call the listener.
        when {
            finalCount > index -> removeTickets(listener, groupedBasketItems, (finalCount - index)) {
                listener?.onBundleDiscountSelected(groupedBasketItems, bundleDiscountSetting)
            }
            finalCount < index -> {
                addTickets(listener, groupedBasketItems, (index - finalCount)) {
                    listener?.onBundleDiscountSelected(groupedBasketItems, bundleDiscountSetting)
                }
            }
        }
    }

    /**
     * Asks the listener to remove the whole group and hides the spinner when the removal observer
     * fires.
     */
    private fun removeSingleTicket(
        listener: BoughtTicketCardListener?,
        it: GetBasketItemsGroupedUseCase.GroupedBasketItems
    ) {
        binding.ticketProgressBar.visible()
        updateProgressBar(true)
        listener?.onRemoveTicketRequested(it, object : BoughtTicketCardListener.TicketRemovedObserver {
            override fun onTicketRemoved() {
                updateProgressBar(false)
            }
        })
    }

    /**
     * Shows the spinner and asks the listener to add countToAdd tickets; the completion receives
     * the grouped item captured at bind time.
     */
    private fun addTickets(
        listener: BoughtTicketCardListener?,
        it: GetBasketItemsGroupedUseCase.GroupedBasketItems,
        countToAdd: Int,
        compleated: ((groupedBaskedItems: GetBasketItemsGroupedUseCase.GroupedBasketItems) -> Unit)?
    ) {
        updateProgressBar(true)
        listener?.onAddTicketQuantity(
            it,
            object : BoughtTicketCardListener.TicketAddedObserver {
                override fun onTicketAdded() {
                    // The completion callback runs once the add is confirmed, before the spinner
                    // is hidden.
                    compleated?.invoke(it)
                    updateProgressBar(false)
                    // Announces the added ticket for screen readers once the add is confirmed.
                    binding.ticketProgressBar.announceForAccessibility(binding.root.context?.getString(R.string.add_ticket_accessibity))
                }

                // On cancel the completion is skipped and only the spinner is hidden.
                override fun onTicketAddCancelled() {
                    updateProgressBar(false)
                }
            },
            countToAdd
        )
    }

    /**
     * Works like addTickets, but the observer overrides only onTicketRemoved, where the spinner is
     * hidden.
     */
    private fun removeTickets(
        listener: BoughtTicketCardListener?,
        it: GetBasketItemsGroupedUseCase.GroupedBasketItems,
        count: Int,
        compleated: (() -> Unit)? = null
    ) {
        binding.ticketProgressBar.visible()
        updateProgressBar(true)
        listener?.onRemoveTicketQuantity(
            it,
            object : BoughtTicketCardListener.TicketRemovedObserver {
                override fun onTicketRemoved() {
                    // The completion runs before the spinner hides, in the same order as
                    // addTickets.
                    compleated?.invoke()
                    updateProgressBar(false)
                    binding.ticketProgressBar.announceForAccessibility(binding.root.context?.getString(R.string.remove_ticket_accessibity))
                }
            },
            count
        )
    }
}
