/*
 * Callback handed the DiscountCode whose removal was clicked.
 */
package com.sydera.views.buy.payment.maincheckout;

import com.sydera.model.tickets.discounts.DiscountCode;

interface OnRemoveDiscountClick {
    void onRemoveClick(DiscountCode discountCode);
}
