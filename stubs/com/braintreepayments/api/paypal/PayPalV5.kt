// Stand-in for the Braintree v5 PayPal flow (com.braintreepayments.api:paypal 5.x, which no registry
// serves; v4 4.50.0 is in the build). v5 keeps v4's nonce and vault request, moved into this package,
// so those two are v4's classes here. There is no PayPal here: unless a test sets
// PayPalClient.approvedNonceForTests, the auth request fails, so no PayPal account is added.
package com.braintreepayments.api.paypal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

typealias PayPalAccountNonce = com.braintreepayments.api.PayPalAccountNonce

typealias PayPalVaultRequest = com.braintreepayments.api.PayPalVaultRequest

typealias PayPalRequest = com.braintreepayments.api.PayPalRequest

sealed class PayPalPaymentAuthRequest {
    class ReadyToLaunch(val requestParams: PayPalRequest) : PayPalPaymentAuthRequest()
    class Failure(val error: Exception) : PayPalPaymentAuthRequest()
}

sealed class PayPalPendingRequest {
    class Started(val pendingRequestString: String) : PayPalPendingRequest()
    class Failure(val error: Exception) : PayPalPendingRequest()
}

sealed class PayPalPaymentAuthResult {
    class Success(val pendingRequestString: String) : PayPalPaymentAuthResult()
    class Failure(val error: Exception) : PayPalPaymentAuthResult()
    object NoResult : PayPalPaymentAuthResult()
}

sealed class PayPalResult {
    class Success(val nonce: PayPalAccountNonce) : PayPalResult()
    class Failure(val error: Exception) : PayPalResult()
    object Cancel : PayPalResult()
}

fun interface PayPalPaymentAuthCallback {
    fun onPayPalPaymentAuthRequest(paymentAuthRequest: PayPalPaymentAuthRequest)
}

fun interface PayPalTokenizeCallback {
    fun onPayPalResult(payPalResult: PayPalResult)
}

class PayPalClient(
    context: Context,
    private val authorization: String,
    private val appLinkReturnUrl: Uri,
    private val deepLinkFallbackUrlScheme: String? = null
) {
    fun createPaymentAuthRequest(context: Context, payPalRequest: PayPalRequest, callback: PayPalPaymentAuthCallback) {
        if (approvedNonceForTests != null) {
            callback.onPayPalPaymentAuthRequest(PayPalPaymentAuthRequest.ReadyToLaunch(payPalRequest))
        } else {
            callback.onPayPalPaymentAuthRequest(PayPalPaymentAuthRequest.Failure(UnsupportedOperationException("PayPal is not available")))
        }
    }

    fun tokenize(paymentAuthResult: PayPalPaymentAuthResult.Success, callback: PayPalTokenizeCallback) {
        val nonce = approvedNonceForTests
        if (nonce != null) {
            callback.onPayPalResult(PayPalResult.Success(nonce))
        } else {
            callback.onPayPalResult(PayPalResult.Failure(UnsupportedOperationException("PayPal is not available")))
        }
    }

    companion object {
        /** Set by a test only: the nonce an approved PayPal flow hands back. Null: PayPal declines. */
        @JvmStatic
        var approvedNonceForTests: PayPalAccountNonce? = null
    }
}

class PayPalLauncher {
    fun launch(activity: Activity, paymentAuthRequest: PayPalPaymentAuthRequest.ReadyToLaunch): PayPalPendingRequest {
        return if (PayPalClient.approvedNonceForTests != null) {
            PayPalPendingRequest.Started(paymentAuthRequest.requestParams.javaClass.name)
        } else {
            PayPalPendingRequest.Failure(UnsupportedOperationException("PayPal is not available"))
        }
    }

    fun handleReturnToApp(pendingRequest: PayPalPendingRequest.Started, intent: Intent): PayPalPaymentAuthResult {
        return if (PayPalClient.approvedNonceForTests != null) {
            PayPalPaymentAuthResult.Success(pendingRequest.pendingRequestString)
        } else {
            PayPalPaymentAuthResult.NoResult
        }
    }
}
