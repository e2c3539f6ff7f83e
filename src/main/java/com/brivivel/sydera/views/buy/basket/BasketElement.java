/*
 * Describes one row of the basket list: an instance carries a fixed type code plus the payload for
 * that type. The basket list adapter reads the type to pick a view holder and the payload to bind
 * it. Instances come from the three factory methods, and each sets only its own payload, so the
 * other field keeps its default of 0 or null.
 */
package com.brivivel.sydera.views.buy.basket;

import androidx.annotation.IntDef;

import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BasketElement {
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_TICKETS, TYPE_BANNER, TYPE_APPLIED_CODES})
    public @interface Type {
    }
    /**
     * Values 1 to 3 double as RecyclerView view-type codes, and the adapter switches on them
     * directly.
     */
    static final int TYPE_APPLIED_CODES=1, TYPE_BANNER=2, TYPE_TICKETS=3;
    private final int type;
    private int appliedCodesQuantity;
    private GetBasketItemsGroupedUseCase.GroupedBasketItems groupedBasketItems;
    BasketElement(int type){
        this.type=type;
    }
    public static BasketElement ofAppliedCodesQuantity(int appliedCodesQuantity){
        BasketElement result = new BasketElement(TYPE_APPLIED_CODES);
        result.appliedCodesQuantity=appliedCodesQuantity;
        return result;
    }
    public static BasketElement ofGroupedBasketItems(GetBasketItemsGroupedUseCase.GroupedBasketItems groupedBasketItems){
        BasketElement result = new BasketElement(TYPE_TICKETS);
        result.groupedBasketItems=groupedBasketItems;
        return result;
    }
    public static BasketElement ofBanner(){
        return new BasketElement(TYPE_BANNER);
    }

    public int getAppliedCodesQuantity() {
        return appliedCodesQuantity;
    }

    public GetBasketItemsGroupedUseCase.GroupedBasketItems getGroupedBasketItems() {
        return groupedBasketItems;
    }

    public int getType() {
        return type;
    }
}
