/*
 * Shows one grouped basket ticket in the checkout cart as a fragment: name, travel class,
 * quantity, pre-discount price, any applied discount code and a bundle-discount hint. The host
 * passes the data, listener and optional right padding through setTicketData, which must happen
 * before the view is created, because onViewCreated reads those fields once and nothing rebinds
 * later. Add, remove and delete taps go to the listener, which calls back through observer objects
 * to hide the progress bar.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout

import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewTicketToBuyInCartBinding
import com.brivivel.sydera.logic.usecase.basket.DiscountCodeWithSaving
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase.GroupedBasketItems
import com.brivivel.sydera.model.tickets.discounts.DiscountCode
import com.brivivel.sydera.utils.TextFormatUtils
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.toPixel
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseFragment

class TicketToBuyInCartView : BaseFragment(R.layout.view_ticket_to_buy_in_cart) {

    /**
     * These three fields are set only by setTicketData and read during view creation and in click
     * handlers.
     */
    private var groupedItems: GroupedBasketItems? = null
    private var listener: BoughtTicketCardListener? = null
    private var rightPadding: Float? = null

    private val viewBindingDelegate = FragmentViewBindingDelegate(this, ViewTicketToBuyInCartBinding::bind)
    private val viewBinding by viewBindingDelegate


    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)

        setProgressVisible(false)
        // The padding value is converted with the screen's display metrics before use, and only
        // the right edge is replaced.
        rightPadding?.let { padding ->
            root.setPadding(root.paddingLeft, root.paddingTop, padding.toPixel(requireContext().resources.displayMetrics), root.paddingBottom)
        }
        // If there is no ticket, this block is skipped: no text is set, no click listeners are
        // attached and no discount code is shown. The bundle discount below is still bound.
        groupedItems?.ticket?.run {
            tvTicketName.text = ticketName
            // When the passenger class is null, null is passed into the format string.
            tvTicketDescription.text = getString(R.string.travelClassChosen, ticketPassengerClass?.toString(requireContext()))

            groupedItems?.run {
                tvQuantity.text = count.toString()
                fullPriceTextView.visible()
                fullPriceTextView.text = TextFormatUtils.getPriceString(requireContext(), priceBeforeDiscount)
            }
            btnRemove.setOnClickListener { onRemoveClick(it) }
            btnAdd.setOnClickListener { onAddClick(it) }
            btnDelete.setOnClickListener { onDeleteClick(it) }
            clNormalView.setOnClickListener { onItemClick(it) }
            bindDiscountCodes()
        }
        bindBundleDiscount()
    }

    fun setTicketData(item: GroupedBasketItems?, listener: BoughtTicketCardListener?, rightPadding: Float?) {
        this.groupedItems = item
        this.listener = listener
        this.rightPadding = rightPadding
    }

    private fun onRemoveClick(view: View) {
        removeTicket(listener)
    }

    private fun onAddClick(view: View) {
        addTicket(listener)
    }

    private fun onDeleteClick(view: View) {
        deleteTicket(listener)
    }

    private fun onItemClick(view: View) {
        listener?.onTicketClick(groupedItems)
    }

    /**
     * Unlike remove and delete, adding does not show the progress bar up front. It appears only
     * when the listener reports onLoading, and hides on onTicketAdded.
     */
    private fun addTicket(listener: BoughtTicketCardListener?) {
        listener?.onAddTicket(
            groupedItems,
            object : BoughtTicketCardListener.TicketAddedObserver {
                override fun onLoading() {
                    setProgressVisible(true)
                }

                override fun onTicketAdded() {
                    setProgressVisible(false)
                    // If the fragment is detached, context is null and null is announced.
                    viewBinding.ticketProgressBar.announceForAccessibility(context?.getString(R.string.dialog_added))
                }
            },
        )
    }

    private fun removeTicket(listener: BoughtTicketCardListener?) {
        // Remove shows the progress bar immediately. The listener's onTicketRemoved callback is
        // what hides it again.
        viewBinding.ticketProgressBar.visible()
        setProgressVisible(true)
        listener?.onRemoveTicket(
            groupedItems,
            object : BoughtTicketCardListener.TicketRemovedObserver {
                override fun onTicketRemoved() {
                    setProgressVisible(false)
                }
            },
        )
    }

    private fun deleteTicket(listener: BoughtTicketCardListener?) {
        viewBinding.ticketProgressBar.visible()
        setProgressVisible(true)
        listener?.onDeleteTicket(
            groupedItems,
            object : BoughtTicketCardListener.TicketRemovedObserver {
                override fun onTicketRemoved() {
                    setProgressVisible(false)
                    viewBinding.ticketProgressBar.announceForAccessibility(context?.getString(R.string.dialog_deleted))
                }
            },
        )
    }

    private fun setProgressVisible(visible: Boolean) {
        viewBinding.ticketProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * When groupedItems is null, the bundle view's visibility is left as it is.
     */
    private fun bindBundleDiscount() = with(viewBinding) {
        groupedItems?.let { items ->
            val settings = items.bundleDiscountsSettings
            if (items.hasBundleDiscount() && settings != null) {
                bundleDiscountView.visible()
                // The first argument is how many more tickets are needed to qualify. For example,
                // a qualifying volume of 5 with 3 in the basket passes 2.
                bundleDiscountView.setBundleDiscount(settings.qualifyingVolume - items.count, settings.discountPercent)
            } else {
                bundleDiscountView.gone()
            }
        }
    }

    /**
     * The container is cleared and the dotted line hidden first, so repeated binds never stack
     * items. At most one discount item is added.
     */
    private fun bindDiscountCodes() = viewBinding.run {
        discountCodesContainer.removeAllViews()
        dotLineImageView.gone()

        groupedItems?.let { items ->
            items.basketItemDiscountCode?.let { basket ->
                if (basket.discountCode == null || basket.discountDescription == null) {
                    // Returns from the whole run block. The container stays empty and its
                    // visibility unchanged, and the dotted line stays hidden.
                    return@run
                }
                discountCodesContainer.visible()
                dotLineImageView.visible()
                discountCodesContainer.addView(
                    DiscountCodeItemView(requireContext()).apply {
                        bind(
                            DiscountCodeWithSaving(
                                basket,
                                basket.discountedTicketPrice,
                            ),
                            object : OnRemoveDiscountClick {
                                // Removal is only forwarded to the listener. This view does not
                                // clear its own discount item.
                                override fun onRemoveDiscountClick(discountCode: DiscountCode) {
                                    listener?.onRemoveDiscountCode(discountCode)
                                }
                            },
                        )
                    },
                )
            }
        }
    }
}
