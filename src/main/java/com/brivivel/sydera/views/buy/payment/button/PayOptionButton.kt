package com.brivivel.sydera.views.buy.payment.button

import com.brivivel.sydera.logic.PaymentMethodItem
import ok.p_2

/**
 * Common stream that a checkout button emits the chosen payment type on.
 */
interface PayOptionButton {
    val payNow: p_2<PaymentMethodItem.PaymentType>
}
