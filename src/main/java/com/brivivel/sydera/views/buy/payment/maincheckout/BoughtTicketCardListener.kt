/*
 * Contract by which basket ticket cards report taps, removals, quantity changes, bundle and
 * multi-buy choices and discount removal to their host. Add and remove requests carry an observer
 * so the implementer can call back to the card with the outcome.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout

import com.brivivel.core.model.tickets.BundleDiscountSettings
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase
import com.brivivel.sydera.model.tickets.discounts.DiscountCode

interface BoughtTicketCardListener {

    fun onTicketClicked(ticket: GetBasketItemsGroupedUseCase.GroupedBasketItems?)

    /**
     * ticket may be null, so implementers must handle a card with no grouped item.
     */
    fun onRemoveTicketRequested(ticket: GetBasketItemsGroupedUseCase.GroupedBasketItems?, ticketRemovedObserver: TicketRemovedObserver)

    fun onBundleDiscountSelected(ticket: GetBasketItemsGroupedUseCase.GroupedBasketItems,
        bundleDiscountSettings: BundleDiscountSettings)

    /**
     * onTicketAddCancelled covers an add that does not go ahead.
     */
    fun onAddTicketQuantity(ticket: GetBasketItemsGroupedUseCase.GroupedBasketItems?,
        observer: TicketAddedObserver, quantity: Int)

    /**
     * quantity is the number to remove; unlike the add path, the observer has no cancellation
     * callback.
     */
    fun onRemoveTicketQuantity(ticket: GetBasketItemsGroupedUseCase.GroupedBasketItems?, ticketRemovedObserver: TicketRemovedObserver, quantity: Int)

    fun onMultiBuyStepperSelected(ticket: GetBasketItemsGroupedUseCase.GroupedBasketItems)

    fun onDiscountRemoved(discount: DiscountCode)

    interface TicketAddedObserver {

        fun onTicketAdded()

        fun onTicketAddCancelled()
    }

     /**
      * The single callback to use when a removal completes.
      */
     interface TicketRemovedObserver {
        fun onTicketRemoved()
    }
}
