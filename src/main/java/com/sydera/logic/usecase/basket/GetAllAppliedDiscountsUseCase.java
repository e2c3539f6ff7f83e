/*
 * Builds the list of discounts applied to the current basket from two streams over
 * CacheTicketManager.getCurrentBasketSubject. One stream covers the basket-wide discount code. The
 * other covers per-item discount codes, grouped by code. Observable.a combines them with a
 * function that puts the basket discount first, then the item discounts. ApplyDiscountCodeUseCase
 * calls buildUseCaseObservable directly to search this list.
 */
package com.sydera.logic.usecase.basket;

import com.sydera.logic.usecase.UseCase;
import com.sydera.model.tickets.Basket;
import com.sydera.utils.Utils;
import com.sydera.views.buy.CacheTicketManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observables.GroupedObservable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetAllAppliedDiscountsUseCase extends UseCase<List<DiscountCodeWithSaving>, Void> {

    CacheTicketManager cacheTicketManager;

    @Override
    protected Observable<List<DiscountCodeWithSaving>> buildUseCaseObservable(Void aVoid) {
        return Observable.a(buildBasketDiscountObservable(), buildBasketItemDiscountObservable(),
                (basketDiscounts, itemDiscounts) -> {
                    // A new ArrayList is needed because the basket list may be
                    // Collections.emptyList or singletonList, and neither accepts addAll.
                    ArrayList<DiscountCodeWithSaving> allDiscounts = new ArrayList<>(basketDiscounts);
                    allDiscounts.addAll(itemDiscounts);
                    return allDiscounts;
                });
    }

    private Observable<List<DiscountCodeWithSaving>> buildBasketDiscountObservable() {
        return cacheTicketManager.getCurrentBasketSubject()
                .f(basket -> {
                    // An empty basket gives no basket discount even if a code is set. Otherwise
                    // the code and getBasketDiscountAmount are wrapped as they are, with no
                    // rounding.
                    if (basket.isEmpty()) {
                        return Collections.emptyList();
                    } else if (basket.hasDiscountCode()) {
                        return Collections.singletonList(new DiscountCodeWithSaving(
                                basket.getBasketDiscountCode(), basket.getBasketDiscountAmount()
                        ));
                    } else {
                        return Collections.emptyList();
                    }
                });
    }

    private Observable<List<DiscountCodeWithSaving>> buildBasketItemDiscountObservable() {
        return cacheTicketManager.getCurrentBasketSubject()
                .b((Function<Basket, ObservableSource<? extends List<DiscountCodeWithSaving>>>) basket -> basket.getBasketItems() == null
                        ? Observable.b() : Observable.a(basket.getBasketItems())
                        .a((Predicate<Basket.BasketItem>) Basket.BasketItem::hasBasketItemDiscountCode)
                        .e((Basket.BasketItem basketItem) ->
                                basketItem.getBasketItemDiscount().getDiscountCode())
                        .b((Function<GroupedObservable<?, Basket.BasketItem>, ObservableSource<DiscountCodeWithSaving>>) discountCodesWithSavings ->
                                discountCodesWithSavings.a(
                                        DiscountCodeWithSaving::new,
                                        (BiConsumer<DiscountCodeWithSaving, Basket.BasketItem>) (discountWithSaving, basketItem) -> {
                                            // The first item of a group supplies the DiscountCode,
                                            // and later items only add to the saving.
                                            if (discountWithSaving.discountCode == null) {
                                                discountWithSaving.discountCode = basketItem.getBasketItemDiscount();
                                            }
                                            // Each item adds its ticket price minus its discounted
                                            // price. For example, two items at 10.00 discounted to
                                            // 7.50 give a saving of 5.00.
                                            discountWithSaving.savingAmount += basketItem.getTicket().getTicketPrice() - basketItem.getBasketItemDiscount().getDiscountedTicketPrice();
                                        }).c())
                        .f((DiscountCodeWithSaving discountCodeWithSaving) ->  {
                            // Utils.roundFloat is applied once, after the whole group is summed,
                            // not per item.
                            discountCodeWithSaving.savingAmount = Utils.roundFloat(2, discountCodeWithSaving.savingAmount);
                            return discountCodeWithSaving;
                        })
                        .k()
                        .c());
    }

}
