/*
 * Checkout buttons expose a stream of the chosen payment type.
 */
package com.brivivel.sydera.views.buy.payment.button

import com.brivivel.sydera.logic.PaymentMethodItem
import io.reactivex.Observable

interface PayOptionButton {
    val payNow: Observable<PaymentMethodItem.PaymentType>
}
