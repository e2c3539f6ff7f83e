/*
 * A mutable pair of a discount code and the amount it saves. GetAllAppliedDiscountsUseCase fills
 * it field by field through the no-argument constructor and package access.
 */
package com.sydera.logic.usecase.basket;

import com.sydera.model.tickets.discounts.DiscountCode;

public class DiscountCodeWithSaving {

    DiscountCode discountCode;
    /**
     * Starts at 0 with the no-argument constructor, and per-item savings are added to it.
     */
    float savingAmount;

    public DiscountCodeWithSaving() {
    }

    public DiscountCodeWithSaving(DiscountCode discountCode, float savingAmount) {
        this.discountCode = discountCode;
        this.savingAmount = savingAmount;
    }

    public DiscountCode getDiscountCode() {
        return discountCode;
    }

    public void setSavingAmount(float savingAmount) {
        this.savingAmount = savingAmount;
    }

    public float getSavingAmount() {
        return savingAmount;
    }

}
