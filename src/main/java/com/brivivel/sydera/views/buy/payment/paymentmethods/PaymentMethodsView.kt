/*
 * Contract the payment methods presenter uses to drive its screen: it shows or clears card, PayPal
 * and Google Pay entries, lists saved methods, reports messages and errors, and closes the screen.
 */
package com.brivivel.sydera.views.buy.payment.paymentmethods

import com.brivivel.bps.models.gpay.PaymentMethods
import androidx.fragment.app.FragmentActivity
import com.brivivel.sydera.basemvp.BaseView
import com.brivivel.sydera.logic.PaymentMethodItem

interface PaymentMethodsView : BaseView {
    fun showPayPalOption(paypalPaymentMethod: PaymentMethodItem)

    fun showPayPalButton()

    fun showGooglePayButton(item: PaymentMethodItem?, googleBaseAllowedPaymentMethods: List<PaymentMethods>)

    fun clearPayPalButtons()

    fun showCardButton()

    fun clearCardButtons()

    /**
     * The fragment meets this through Fragment.getActivity, which is null while the fragment is
     * detached.
     */
    fun getActivity(): FragmentActivity?

    fun showMessage(message: String)

    fun showError(error: String)

    fun showPaymentMethods(paymentMethodsList: List<PaymentMethodItem>)

    fun closeScreen()
}
