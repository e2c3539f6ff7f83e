/*
 * Callback receiving the DiscountCode whose remove button was tapped.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout

import com.brivivel.sydera.model.tickets.discounts.DiscountCode

interface OnRemoveDiscountClick{
    fun onDiscountRemoveClick(discountCode: DiscountCode)
}
