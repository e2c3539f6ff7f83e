/*
 * Turns each basket from the cache manager into a display model where same tickets share one row
 * with summed prices. buildObservable maps every basket emitted by the subject through
 * groupBasketItems, which splits items with groupBy, folds each group into a GroupedBasketItems,
 * rounds its totals and derives savings, sorts rows by ticket name, builds a BasketUI and zips it
 * with the applied-discount stream. A basket whose item list is null skips all of that and yields
 * an empty BasketUI. The discount list on BasketUI is assigned after construction, so its derived
 * getters read whatever was last set.
 */
package com.brivivel.sydera.logic.usecase.basket

import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.usecase.UseCase
import com.brivivel.sydera.model.tickets.Basket
import com.brivivel.sydera.model.tickets.discounts.DiscountCode
import com.brivivel.sydera.utils.roundTo
import com.brivivel.sydera.views.buy.CacheTicketManager
import io.reactivex.Observable
import io.reactivex.ObservableSource

@ApplicationScope
class GetBasketItemsGroupedUseCase(
    private val cacheTicketManager: CacheTicketManager, private val getAllAppliedDiscountsUseCase: GetAllAppliedDiscountsUseCase
) : UseCase<GetBasketItemsGroupedUseCase.BasketUI, Unit>() {

    /**
     * An empty but non-null item list still runs the whole chain: toSortedList emits an empty
     * list, so the result is a BasketUI with no rows but real basket totals and zipped discounts.
     */
    private fun groupBasketItems(useCase: GetBasketItemsGroupedUseCase, basket: Basket): ObservableSource<BasketUI> =
        if (basket.getBasketItems() == null) {
            // This branch is never zipped with the applied discounts, so its discount list stays
            // the default empty list.
            Observable.just(BasketUI.createEmpty())
        } else Observable.fromIterable(basket.getBasketItems())
                // dynamic tickets are grouped by ticket code, the others by ticket UUID
                .groupBy { basketItem ->
                    if (basketItem.ticket!!.isDynamicTicket) {
                        basketItem.ticket!!.ticketCode
                    } else {
                        basketItem.ticket!!.ticketUuid
                    }
                }
                .flatMap { basketItemGroupedObservable ->
                    basketItemGroupedObservable.collect({ GroupedBasketItems() }) { groupedTickets, basketItem ->

                        run {
                            // The basket-level code wins only when it has a discount type;
                            // otherwise the last discounted item's own discount in the group is kept.
                            groupedTickets.basketItemDiscountCode =
                                if (basket.basketDiscountCode?.discountType != null) basket.basketDiscountCode
                                else basketItem.basketItemDiscount ?: groupedTickets.basketItemDiscountCode


                            // A null ticket or price throws here, which ends the stream with an
                            // error.
                            groupedTickets.priceBeforeDiscount += basketItem.ticket?.ticketPrice!!
                            // Example: two items at 10.00, one discounted to 7.50, give
                            // priceBeforeDiscount 20.00 and discountedTotalPrice 17.50.
                            groupedTickets.discountedTotalPrice += basketItem.basketItemDiscount?.discountedTicketPrice
                                    ?: basketItem.ticket?.ticketPrice!!
                            groupedTickets.basketItems.add(basketItem)
                        }
                    }.toObservable()
                }.map { groupedTickets ->
                    run {
                        // Rounding runs once, on the finished sums, not on each added price.
                        groupedTickets.discountedTotalPrice = groupedTickets.discountedTotalPrice.roundTo(2)
                        groupedTickets.priceBeforeDiscount = groupedTickets.priceBeforeDiscount.roundTo(2)
                        // Savings is the difference of the two rounded totals and is not rounded
                        // again; in the example above it is 2.50.
                        groupedTickets.savings =
                                groupedTickets.priceBeforeDiscount - groupedTickets.discountedTotalPrice
                        groupedTickets
                    }
                }
                .toSortedList(Comparator<GroupedBasketItems> { g1, g2 ->
                    g1.ticket.ticketName.compareTo(
                        g2.ticket.ticketName
                    )
                })
                .toObservable()
                .map { grouped ->
                    BasketUI.create(basket, grouped)
                }
                .zipWith(useCase.getAllAppliedDiscountsUseCase.buildObservable(Unit)) { basketUI, appliedDiscountList ->
                    run {
                        // Sets the list after construction; allAppliedDiscounts reads it from here.
                        basketUI.allAppliedDiscountCodesWithSaving = appliedDiscountList
                        basketUI
                    }
                }

    /**
     * flatMap merges results, so each basket the subject emits starts its own grouping, and
     * outputs from overlapping baskets can interleave.
     */
    override fun buildObservable(aVoid: Unit): Observable<BasketUI> =
        cacheTicketManager.currentBasketSubject
                .flatMap { basket -> groupBasketItems(this, basket) }

    class BasketUI(
        val basketUUid: String?, val priceBeforeDiscount: Float, val discountedPrice: Float,
        val basketDiscountAmount: Float,
        private val basketDiscountCode: DiscountCode?, val groupedTickets: List<GroupedBasketItems>
    ) {

        /**
         * Filled by the zip in groupBasketItems; until then the counts below are zero.
         */
        var allAppliedDiscountCodesWithSaving: kotlin.collections.List<DiscountCodeWithSaving> = ArrayList()

        /**
         * Read from allAppliedDiscountCodesWithSaving as it is now, so it follows later assignments.
         */
        val allAppliedDiscounts: List<DiscountCode?>
            get() = allAppliedDiscountCodesWithSaving
                    .map { discountCodeWithSaving ->
                        discountCodeWithSaving?.discountCode
                    }

        fun getDiscountCodesCount() = allAppliedDiscountCodesWithSaving.size

        /**
         * Entries with a null code or type still count, since null never equals "BUNDLE".
         */
        fun getDiscountCodesCountWithoutBundle() = allAppliedDiscounts.filter { discount -> "BUNDLE" != discount?.discountType }.count()

        fun isAnyTicketEligableForBundleDiscount(): Boolean {
            return groupedTickets.any { anyGrouped -> anyGrouped.isEligibleForBundleDiscount() }
        }

        fun getTicketsCount(): Int {
            // Each row's count is its item count, so this equals the number of basket items that
            // were grouped.
            return groupedTickets.map { anyGrouped -> anyGrouped.count }
                    .sum()
        }

        fun isEmpty() =
            groupedTickets.isEmpty()

        companion object {


            fun createEmpty(): BasketUI {
                // The -1 totals mark a basket with no item list; isEmpty is true for it.
                return BasketUI(null, -1f, -1f, -1f, null, ArrayList())
            }

            // With a basket-level discount the basket's own amount is used; otherwise the per-row
            // savings are summed. Example: totalPrice 17.50 and row savings 2.50 give
            // priceBeforeDiscount 20.00.
            fun create(basket: Basket, groupedTickets: List<GroupedBasketItems>): BasketUI {

                var basketDiscountAmount: Float
                if (basket.hasBasketDiscount()) {
                    basketDiscountAmount = basket.basketDiscountAmount
                } else {
                    basketDiscountAmount = 0f
                    groupedTickets.forEach { grouped ->
                        basketDiscountAmount += (grouped.priceBeforeDiscount - grouped.discountedTotalPrice)
                    }
                }


                return BasketUI(basket.basketUuid,
                        basket.totalPrice + basketDiscountAmount, basket.totalPrice,
                        basketDiscountAmount,
                        basket.basketDiscountCode,
                        groupedTickets)
            }


        }
    }

    /**
     * used for show only one row item for many same tickets.
     * summing price, count etc
     */
    class GroupedBasketItems {
        /**
         * Set during the fold; a basket code with a discount type overrides the items' own
         * discounts.
         */
        var basketItemDiscountCode: DiscountCode? = null

        var priceBeforeDiscount: Float = 0f
        var discountedTotalPrice: Float = 0f
        var savings: Float = 0f

        /**
         * Every group made by groupBy holds at least one item, so index 0 exists for rows built
         * here.
         */
        var basketItems: MutableList<Basket.BasketItem> = ArrayList()

        fun getFirstBasketItem(): Basket.BasketItem {
            return basketItems[0]
        }

        val ticket: Ticket
            get() = basketItems[0].ticket!!

        /**
         * True only when both the code object and its inner discountCode are non-null.
         */
        fun hasDiscountCode(): Boolean =
            basketItemDiscountCode != null && basketItemDiscountCode?.discountCode != null

        /**
         * A row qualifies when its count has reached alertVolume but is still below
         * qualifyingVolume; a null qualifyingVolume becomes 0, so that setting never matches.
         * Example: alert 2, qualifying 3: count 2 is true, count 3 is false.
         */
        fun isEligibleForBundleDiscount() =
            (getBundleDiscountsSettings() != null
                    && getBundleDiscountsSettings()!!.any { bundleSettings ->
                count >= bundleSettings.alertVolume && count < (bundleSettings.qualifyingVolume
                    ?: 0)
            })

        /**
         * Items with a null UUID are skipped, so the list can be shorter than count.
         */
        fun getBasketItemsUuids(): List<String> {
            val list: MutableList<String> = ArrayList()
            for (item in this.basketItems) {
                if (item.basketItemUuid != null) {
                    list.add(item.basketItemUuid!!)
                }
            }
            return list
        }

        fun getBundleDiscountsSettings() =
            ticket.bundleDiscountSettingsList?.bundleDiscountSettingsList

        val count: Int
            get() = basketItems.size
    }


}
