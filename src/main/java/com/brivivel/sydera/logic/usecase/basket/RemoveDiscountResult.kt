package com.brivivel.sydera.logic.usecase.basket

/**
 * Holds the reply from a discount removal; success means the reply is exactly "OK", so null or any
 * other text is a failure.
 */
class RemoveDiscountResult(val applyCodeResult: String?) {
    val isSuccess: Boolean = ("OK" == applyCodeResult)
}
