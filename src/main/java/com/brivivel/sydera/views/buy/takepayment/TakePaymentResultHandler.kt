/*
 * Turns a payment screen's result code and intent extras into a call on TakePaymentResultListener.
 * RESULT_OK reports success only when an order number is present, and 20004 reports a user cancel.
 * 20001 branches on the errorExtra value, while 20003 and unknown codes rebuild the payment method
 * so it can be retried. Some paths make no listener call at all.
 */
package com.brivivel.sydera.views.buy.takepayment

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.brivivel.core.model.tickets.DiscountSettings

class TakePaymentResultHandler {

    private fun extractPaymentMethod(intent: Intent): PaymentMethod {
        // Throws IllegalArgumentException when the extra is missing or is not a PaymentMethod.
        return requireNotNull(intent.extras?.getParcelable<Parcelable>("paymentMethod") as? PaymentMethod) {
            "Bundle value for key 'paymentMethod' was null"
        }
    }

    fun handleResult(
        resultCode: Int,
        data: Intent?,
        isDelayedPaymentTaking: Boolean,
        listener: TakePaymentResultListener,
    ) {
        // May be null, and is passed on as it is to every callback except onPaymentSuccess.
        val orderNumber = data?.getStringExtra("orderNumberExtra")
        when (resultCode) {
            Activity.RESULT_OK -> {
                val discountSettings =
                    data?.getSerializableExtra("discountSettingsExtra") as? DiscountSettings
                // A null order number means no callback is made.
                orderNumber?.let { listener.onPaymentSuccess(isDelayedPaymentTaking, it, discountSettings) }
            }

            20001 -> {
                // The value is -1 when the extra is missing and null when there is no intent, and
                // either one falls to the else branch.
                val error = data?.getIntExtra("errorExtra", -1)
                when {
                    // Codes 2 and 6 both ask for a retry and differ only in the flag: false for 2,
                    // true for 6.
                    error == 2 && data != null && data.hasExtra("paymentMethod") -> {
                        val paymentMethod = extractPaymentMethod(data)
                        listener.onPaymentRepeatableErrors(paymentMethod, false, orderNumber)
                    }
                    error == 6 && data != null && data.hasExtra("paymentMethod") -> {
                        val paymentMethod = extractPaymentMethod(data)
                        listener.onPaymentRepeatableErrors(paymentMethod, true, orderNumber)
                    }
                    error == 4 -> listener.onPaymentCanceledForSaveFeature(orderNumber)
                    error == 20002 -> listener.onPaymentSystemDeclined(orderNumber)
                    else -> {
                        // Without the paymentMethod extra, no callback is made for this code.
                        if (data != null && data.hasExtra("paymentMethod")) {
                            val paymentMethod = extractPaymentMethod(data)
                            listener.onPaymentRepeatableErrors(paymentMethod, false, orderNumber)
                        }
                    }
                }
            }

            20003 -> {
                // There is no hasExtra check here, so an intent without the method throws from
                // extractPaymentMethod.
                data?.let { intent ->
                    val paymentMethod = extractPaymentMethod(intent)
                    listener.onPaymentRepeatableErrors(paymentMethod, false, orderNumber)
                }
            }

            20004 -> {
                listener.onPaymentCanceledByUser(isDelayedPaymentTaking, orderNumber)
            }

            else -> {
                // Same as 20003: any unknown code with an intent needs the method extra, and with
                // no intent nothing is reported.
                data?.let { intent ->
                    val paymentMethod = extractPaymentMethod(intent)
                    listener.onPaymentRepeatableErrors(paymentMethod, false, orderNumber)
                }
            }
        }
    }


}
