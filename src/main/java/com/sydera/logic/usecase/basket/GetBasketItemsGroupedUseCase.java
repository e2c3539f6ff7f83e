/*
 * Turns each basket emitted by the cache ticket manager's current-basket stream into a BasketUI
 * for display. Items are grouped by ticket UUID, and each group sums its undiscounted and paid
 * prices. The groups are sorted by ticket name and combined with the applied discount codes and
 * their savings. GroupedBasketItems keeps one group's totals and answers bundle questions from its
 * first ticket, while BasketUI keeps basket-level totals and counts. A basket whose item list is
 * null yields BasketUI.empty() instead.
 */
package com.sydera.logic.usecase.basket;

import android.support.annotation.NonNull;

import com.sydera.logic.usecase.UseCase;
import com.sydera.model.tickets.Basket;
import com.sydera.model.tickets.Ticket;
import com.sydera.model.tickets.discounts.BasketDiscountCode;
import com.sydera.model.tickets.discounts.BasketItemDiscountCode;
import com.sydera.model.tickets.discounts.BundleDiscountSettings;
import com.sydera.model.tickets.discounts.DiscountCode;
import com.sydera.utils.CollectionUtils;
import com.sydera.utils.Utils;
import com.sydera.views.buy.CacheTicketManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

public class GetBasketItemsGroupedUseCase extends UseCase<GetBasketItemsGroupedUseCase.BasketUI, Void> {

    /**
     * Package-private so the subclass in this package can assign it; it is null here, so
     * buildUseCaseObservable needs it set before it runs.
     */
    CacheTicketManager cacheTicketManager;

    GetAllAppliedDiscountsUseCase allAppliedDiscountsUseCase;

    @Override
    protected Observable<GetBasketItemsGroupedUseCase.BasketUI> buildUseCaseObservable(Void input) {
        // flatMap does not cancel the work for an earlier basket when a newer one arrives, so each
        // emitted basket produces its own BasketUI.
        return cacheTicketManager.getCurrentBasketSubject().flatMap(basket -> {
            if(basket.getBasketItems() != null) {
                // Items sharing a ticket UUID land in one group, so a group can never be empty:
                // groupBy opens a group only when it sees that group's first item.
                return Observable.fromIterable(basket.getBasketItems())
                        .groupBy(basketItem -> basketItem.getTicket().getTicketUuid())
                        .flatMap(new Function<GroupedObservable<String, Basket.BasketItem>, ObservableSource<GroupedBasketItems>>() {
                            @Override
                            public ObservableSource<GroupedBasketItems> apply(GroupedObservable<String, Basket.BasketItem> group) throws Exception {
                                return group.collect(GroupedBasketItems::new, (groupedBasketItems, basketItem) -> {
                                    // Each discounted item overwrites this, so the group keeps the
                                    // discount of its last discounted item.
                                    if (basketItem.getBasketItemDiscount() != null)
                                        groupedBasketItems.setBasketItemDiscountCode(basketItem.getBasketItemDiscount());
                                    // Worked example: two items of a ticket priced 10.0, one
                                    // discounted to 8.0, give priceBeforeDiscount 20.0 and
                                    // discountedTotalPrice 18.0.
                                    groupedBasketItems.setPriceBeforeDiscount(groupedBasketItems.getPriceBeforeDiscount() + basketItem.getTicket().getTicketPrice());
                                    // Despite its name, this is the price actually paid for this
                                    // item: the discounted price if it has a discount, otherwise
                                    // the full ticket price.
                                    float discount = basketItem.getBasketItemDiscount() != null ? basketItem.getBasketItemDiscount().getDiscountedTicketPrice() : basketItem.getTicket().getTicketPrice();
                                    groupedBasketItems.setDiscountedTotalPrice(groupedBasketItems.getDiscountedTotalPrice() + discount);
                                    groupedBasketItems.getBasketItems().add(basketItem);
                                }).toObservable();
                            }
                        }).map(groupedBasketItems -> {
                            // Rounding to two decimals happens once per group, after the float
                            // sums, and savings is taken from the rounded values (20.0 - 18.0 =
                            // 2.0 in the example above).
                            groupedBasketItems.setDiscountedTotalPrice(Utils.roundFloat(2, groupedBasketItems.getDiscountedTotalPrice()));
                            groupedBasketItems.setPriceBeforeDiscount(Utils.roundFloat(2, groupedBasketItems.getPriceBeforeDiscount()));
                            groupedBasketItems.setSavings(groupedBasketItems.getPriceBeforeDiscount() - groupedBasketItems.getDiscountedTotalPrice());
                            return groupedBasketItems;
                        })
                        .sorted((groupedBasketItems, t1) -> groupedBasketItems.getTicket().getTicketName().compareTo(t1.getTicket().getTicketName()))
                        .toList().toObservable()
                        .map(groupedBasketItems -> BasketUI.fromBasket(basket, groupedBasketItems))
                        .zipWith(allAppliedDiscountsUseCase.buildUseCaseObservable(null), (basketUI, discountCodeWithSavings) -> {
                            // zipWith pairs the single BasketUI from toList with the first
                            // emission of the discounts stream; if that stream emits nothing, no
                            // BasketUI is emitted for this basket.
                            basketUI.setAllAppliedDiscountCodesWithSaving(discountCodeWithSavings);
                            return basketUI;
                        });
            }

            // Only a null item list takes this path; a non-null empty list goes through the
            // pipeline and yields real prices with an empty groupedTickets list.
            return Observable.just(BasketUI.empty());
        });
    }

    @Data
    public static class GroupedBasketItems {
        BasketItemDiscountCode basketItemDiscountCode;
        float priceBeforeDiscount;
        float discountedTotalPrice;
        float savings;
        List<Basket.BasketItem> basketItems = new ArrayList<>();

        public int getCount() {
            return basketItems.size();
        }

        @NonNull
        public Ticket getTicket() {
            // Safe on groups built above because each holds at least one item; on an empty list it
            // throws IndexOutOfBoundsException.
            return basketItems.get(0).getTicket();
        }

        public Basket.BasketItem getFirstBasketItem() {
            return basketItems.get(0);
        }

        public List<String> getBasketItemsUuids() {
            List<String> result = new ArrayList<>();
            for (Basket.BasketItem basketItem : basketItems)
                result.add(basketItem.getBasketItemUuid());

            return result;
        }

        public String getPassengerType() {
            return getTicket().getPassengerClassString();
        }

        public boolean hasBasketItemDiscount() {
            return basketItemDiscountCode != null && basketItemDiscountCode.getDiscountCode() != null;
        }

        public BundleDiscountSettings getBundleDiscountsSettings() { return getTicket().getBundleDiscountSettings(); }

        public boolean isBundleEligible() {
            // Example: with alertVolume 3 and qualifyingVolume 5, counts 3 and 4 are eligible,
            // while 2 is too few and 5 already qualifies.
            return getBundleDiscountsSettings() != null && getCount() >= getBundleDiscountsSettings().getAlertVolume() && getCount() < getBundleDiscountsSettings().getQualifyingVolume();
        }

        public boolean isBundleDiscount() {
            // hasBasketItemDiscount is checked first, so a group without a discount code is never
            // treated as a bundle.
            return hasBasketItemDiscount() && "BUNDLE".equals(getBasketItemDiscountCode().getDiscountType());
        }
    }

    @Data
    public static class BasketUI {
        private final String basketUUid;
        private final float priceBeforeDiscount;
        private final float discountedPrice;
        private final float basketDiscountAmount;
        private final BasketDiscountCode basketDiscountCode;
        private final List<GroupedBasketItems> groupedTickets;

        private List<DiscountCodeWithSaving> allAppliedDiscountCodesWithSaving = new ArrayList<>();

        public int getDiscountCodesCount() {
            return allAppliedDiscountCodesWithSaving.size();
        }

        public int getTicketsCount() {
            int count = 0;
            // Sums item counts, so three groups of two items give 6, not 3.
            for (GroupedBasketItems groupedBasketItems : groupedTickets)
                count += groupedBasketItems.getCount();

            return count;
        }

        public List<DiscountCode> getAllAppliedDiscounts() {
            return CollectionUtils.map(allAppliedDiscountCodesWithSaving, DiscountCodeWithSaving::getDiscountCode);
        }

        public boolean isAnyTicketEligableForBundleDiscount() {

            for (GroupedBasketItems groupedBasketItems : groupedTickets)
                if(groupedBasketItems.isBundleEligible())
                    return true;

            return false;
        }

        public boolean hasNonBundleDiscount() {

            // Equality is tested on the constant, so a null discount type counts as non-bundle
            // here and in the count below.
            for (DiscountCode discountCode : getAllAppliedDiscounts())
                if (!"BUNDLE".equals(discountCode.getDiscountType()))
                    return true;

            return false;
        }

        public int getDiscountCodesCountWithoutBundle() {

            int discountsCount = 0;

            for (DiscountCode discountCode : getAllAppliedDiscounts())
                if (!"BUNDLE".equals(discountCode.getDiscountType()))
                    discountsCount++;

            return discountsCount;
        }

        public boolean isEmpty() {
            return groupedTickets == null || groupedTickets.isEmpty();
        }

        public boolean hasBasketDiscountCode() {
            return basketDiscountCode != null && basketDiscountCode.getDiscountCode() != null;
        }

        public static BasketUI fromBasket(@lombok.NonNull Basket basket, List<GroupedBasketItems> groupedTickets) {
            float savings = 0;
            // A basket-level code takes the basket's own discount amount; otherwise savings is the
            // sum of group savings, for example 2.0 for the group above.
            if (basket.hasDiscountCode()) {
                savings = basket.getBasketDiscountAmount();
            } else {
                for (GroupedBasketItems g : groupedTickets) {
                    savings += g.getPriceBeforeDiscount() - g.getDiscountedTotalPrice();
                }
            }

            // The price before discount is rebuilt as total plus savings, so a total of 18.0 with
            // 2.0 saved gives 20.0.
            return new BasketUI(
                    basket.getBasketUuid(),
                    basket.getTotalPrice() + savings,
                    basket.getTotalPrice(),
                    savings,
                    basket.getBasketDiscountCode(),
                    groupedTickets
            );
        }

        public static BasketUI empty() {
            // No basket: all prices are -1 and there are no grouped tickets
            return new BasketUI(null, -1, -1, -1, null, new ArrayList<>());
        }
    }
}
