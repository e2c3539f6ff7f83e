/*
 * Holds the status string returned after removing a discount code. Only the exact string OK counts
 * as success, and null or any other value is a failure.
 */
package com.sydera.logic.usecase.basket;

public class RemoveDiscountResult {
    private final String applyCodeResult;

    public RemoveDiscountResult(String applyCodeResult) {
        this.applyCodeResult = applyCodeResult;
    }

    public String getApplyCodeResult() {
        return applyCodeResult;
    }

    public boolean isSuccess() {
        return "OK".equals(applyCodeResult);
    }

}
