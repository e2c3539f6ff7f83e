/*
 * Streams every discount applied to the current basket, together with the amount each one saves.
 * Each basket emitted by currentBasketSubject is turned into two lists. The first holds the
 * basket-level discount, with at most one entry. The second holds item-level discounts grouped by
 * code, with their savings summed. Observable.zip pairs the two streams emission by emission and
 * concatenates them, putting basket-level entries first.
 */
package com.brivivel.sydera.logic.usecase.basket

import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.usecase.UseCase
import com.brivivel.sydera.model.tickets.Basket
import com.brivivel.sydera.utils.roundTo
import com.brivivel.sydera.views.buy.CacheTicketManager

import io.reactivex.Observable
import io.reactivex.ObservableSource

import io.reactivex.observables.GroupedObservable

@ApplicationScope
class GetAllAppliedDiscountsUseCase(
    private val cacheTicketManager: CacheTicketManager) : UseCase<List<DiscountCodeWithSaving>, Unit>() {
    private fun observeBasketDiscounts(): Observable<List<DiscountCodeWithSaving>> {
        return cacheTicketManager.currentBasketSubject.map { basket: Basket -> getBasketDiscounts(basket) }
    }

    private fun observeBasketItemDiscounts(): Observable<List<DiscountCodeWithSaving>> {
        return cacheTicketManager.currentBasketSubject.flatMap { basket: Basket -> groupItemDiscounts(basket) }
    }

    public override fun buildObservable(aVoid: Unit): Observable<List<DiscountCodeWithSaving>> {
        // Each basket yields exactly one list on each side, because groupItemDiscounts ends in
        // toList. The nth pair zipped together therefore comes from the same basket emission.
        return Observable.zip(observeBasketDiscounts(), observeBasketItemDiscounts()) { basketDiscounts: List<DiscountCodeWithSaving>, basketItemDiscounts: List<DiscountCodeWithSaving> -> concatLists(basketDiscounts, basketItemDiscounts) }
    } 

    companion object {
        private fun concatLists(basketDiscounts: List<DiscountCodeWithSaving>, basketItemDiscounts: List<DiscountCodeWithSaving>): List<DiscountCodeWithSaving> {
            val concatedList: MutableList<DiscountCodeWithSaving> = ArrayList(basketDiscounts)
            concatedList.addAll(basketItemDiscounts)
            return concatedList
        }

        private fun getBasketDiscounts(basket: Basket): List<DiscountCodeWithSaving> {
            // An empty basket reports no basket-level entry, even if a basket discount is set.
            if (basket.isEmpty()) {
                return emptyList()
            } else if (basket.hasBasketDiscount()) {
                return listOf(DiscountCodeWithSaving(basket.basketDiscountCode, basket.basketDiscountAmount))
            }
            return emptyList()
        }

        private fun groupItemDiscounts(basket: Basket): ObservableSource<List<DiscountCodeWithSaving>> {
            // A null item list still emits an empty list, so zip receives a value for this basket
            // and is not left waiting.
            return if (basket.getBasketItems() == null) {
                Observable.just(emptyList<DiscountCodeWithSaving>())
            } else Observable.fromIterable(basket.getBasketItems())
                    .filter { basketItem: Basket.BasketItem -> basketItem.hasBasketItemDiscount() }
                    .groupBy { basketItem: Basket.BasketItem -> basketItem.basketItemDiscount!!.discountCode }
                    .flatMap { basketItemGroupedObservable: GroupedObservable<String?, Basket.BasketItem> -> basketItemGroupedObservable.collect({ newSavingAccumulator() }) { saving: DiscountCodeWithSaving, item: Basket.BasketItem -> accumulateItemSaving(saving, item) }.toObservable() }
                    .map { discountCodeWithSaving: DiscountCodeWithSaving ->
                        discountCodeWithSaving.savingAmount = discountCodeWithSaving.savingAmount.roundTo(2)
                        discountCodeWithSaving
                    }.toList()
                    .toObservable()
        }

        private fun newSavingAccumulator(): DiscountCodeWithSaving {
            return DiscountCodeWithSaving()
        }

        private fun accumulateItemSaving(saving: DiscountCodeWithSaving, item: Basket.BasketItem) {
            // The first item in a group supplies the discount object; every later item in the
            // group has the same code string.
            if (saving.discountCode == null) {
                saving.discountCode = item.basketItemDiscount
            }
            // Each item adds its ticket price minus its discounted price. For example, two tickets
            // at 10.0 discounted to 8.0 give a saving of 4.0.
            saving.savingAmount = saving.savingAmount + item.ticket!!.ticketPrice - item.basketItemDiscount!!.discountedTicketPrice
        }
    }
}
