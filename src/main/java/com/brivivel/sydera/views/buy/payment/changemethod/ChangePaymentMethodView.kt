/*
 * Screen contract the presenter drives: on each refresh it clears and redraws the card list and
 * payment buttons, and it shows errors or closes the screen after an add or removal.
 */
package com.brivivel.sydera.views.buy.payment.changemethod

import com.brivivel.bps.models.gpay.PaymentMethods
import com.brivivel.sydera.basemvp.BaseView
import com.brivivel.sydera.logic.PaymentMethodItem

interface ChangePaymentMethodView : BaseView {

    /**
     * Closes the screen, used after removing or adding a method.
     */
    fun closeScreen()
    fun showCardList(data: List<PaymentMethodItem>?)
    fun clearPaymentButtons()
    fun clearCardButtons()
    fun setupAddNewCardButton()
    fun setupPayPalButton(paypal: PaymentMethodItem?)
    fun setupGooglePayButton(googlePay: PaymentMethodItem?, method: List<PaymentMethods>)
    fun showError(message: String?)

}
