/*
 * Describes one row of the basket list as a type tag plus the payload that type needs. Each of the
 * three factory methods sets only its own payload, and the type constants double as the adapter's
 * view types.
 */
package com.sydera.views.buy.basket;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase.GroupedBasketItems;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class BasketElement {

    /**
     * Source-retention annotation that limits int values to the three constants for lint checks;
     * it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_BASKET_ITEMS, TYPE_APPLIED_CODES, TYPE_ATTENTION_MESSAGE})
    public @interface Type {
    }

    public static final int TYPE_APPLIED_CODES = 1;
    public static final int TYPE_ATTENTION_MESSAGE = 2;
    public static final int TYPE_BASKET_ITEMS = 3;

    private final int type;

    /**
     * Set only by ofGroupedItems; null for the other two types.
     */
    private GroupedBasketItems groupedBasketItems;
    /**
     * Set only by ofAppliedCodes; 0 for the other two types.
     */
    private int appliedCodesQuantity;

    BasketElement(int type) {
        this.type = type;
    }

    @Type
    public int getType() {
        return type;
    }

    @Nullable
    public GroupedBasketItems getGroupedBasketItems() {
        return groupedBasketItems;
    }

    public int getAppliedCodesQuantity() {
        return appliedCodesQuantity;
    }

    public static BasketElement ofGroupedItems(@NonNull GroupedBasketItems groupedBasketItems) {
        BasketElement element = new BasketElement(TYPE_BASKET_ITEMS);
        element.groupedBasketItems = groupedBasketItems;
        return element;
    }

    public static BasketElement ofAppliedCodes(int codesQuantity) {
        BasketElement element = new BasketElement(TYPE_APPLIED_CODES);
        element.appliedCodesQuantity = codesQuantity;
        return element;
    }

    /**
     * Produces the attention-message row, which carries no payload.
     */
    public static BasketElement ofEmpty() {
        return new BasketElement(TYPE_ATTENTION_MESSAGE);
    }
}
