/*
 * Runs the PayPal vault step of the buy flow. onCreate injects the presenter, shows a progress bar
 * and attaches itself; the presenter then pushes a BraintreeClientReady state, which starts PayPal
 * tokenization with that client. PayPal results come back through the listener callbacks and are
 * forwarded as view events over a PublishSubject that the presenter subscribes to. The presenter
 * answers with a Success or Error state, and both set an activity result and finish the screen.
 */
package com.brivivel.sydera.views.buy.paypal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalRequest
import com.braintreepayments.api.PayPalVaultRequest
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.ActivityTakePaymentBinding
import com.brivivel.sydera.utils.viewbinding.ActivityViewBindingDelegate
import com.brivivel.sydera.views.buy.paypal.PayPalConnectContract.PayPalViewState
import com.brivivel.sydera.views.buy.paypal.PayPalConnectContract.ViewEvent
import com.brivivel.sydera.views.buy.paypal.PayPalConnectContract.ViewEvent.PayPalAccountCreated
import com.brivivel.sydera.views.buy.paypal.PayPalConnectContract.ViewEvent.PayPalFailure
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import com.braintreepayments.api.PayPalListener

class PayPalConnectActivity :
    AppCompatActivity(),
    PayPalConnectContract.PayPalView,
    PayPalListener {

    /**
     * Filled by the injection call in onCreate, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: PayPalConnectPresenter

    private val binding by ActivityViewBindingDelegate(ActivityTakePaymentBinding::inflate)
    /**
     * A PublishSubject keeps no past values, so events emitted before the presenter subscribes in
     * attachView would be lost.
     */
    private val viewEventSubject = PublishSubject.create<ViewEvent>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as SCApplication).getAppComponents().inject(this)

        setContentView(binding.root)
        binding.progressBar.visibility = View.VISIBLE

        // Must run after injection, because attachView subscribes to viewEvents and starts the
        // client load whose state arrives later on the main thread.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the presenter's subscriptions and clears its cached Braintree client, so a late
        // result cannot reach a destroyed activity.
        presenter.unbindView()
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Replaces the stored intent so that later getIntent calls see the newest one rather than
        // the launch intent.
        intent = newIntent
    }

    override fun viewEvents(): Observable<ViewEvent> {
        return viewEventSubject
    }

    /**
     * The when covers every PayPalViewState subclass; Success returns RESULT_OK with no data
     * intent.
     */
    override fun setViewState(viewState: PayPalViewState) {
        when (viewState) {
            PayPalViewState.Success -> setResultAndCloseScreen(RESULT_OK)
            is PayPalViewState.BraintreeClientReady -> startPayPalVault(viewState.client)
            is PayPalViewState.Error -> setErrorAndCloseScreen(viewState.throwable)
        }
    }

    override fun onPayPalSuccess(payPalAccountNonce: PayPalAccountNonce) {
        viewEventSubject.onNext(
            PayPalAccountCreated(
                payPalAccountNonce
            )
        )
    }

    override fun onPayPalFailure(exception: Exception) {
        viewEventSubject.onNext(
            PayPalFailure(
                exception
            )
        )
    }

    /**
     * Builds a fresh PayPalClient for every ready state and asks for a vault request without a
     * shipping address.
     */
    private fun startPayPalVault(braintreeClient: BraintreeClient) {
        val dropInClient = PayPalClient(this, braintreeClient)
        val request: PayPalRequest = PayPalVaultRequest()
        request.isShippingAddressRequired = false
        request.localeCode = "UK"
        dropInClient.tokenizePayPalAccount(this, request)
        // Registered on this activity so results reach onPayPalSuccess and onPayPalFailure above.
        dropInClient.setListener(this)
    }

    private fun setErrorAndCloseScreen(error: Throwable) {
        val errorString = error.message
        val result = Intent()
        result.putExtra("extraConnectPayPalError", errorString)
        // Failures return result code 30001 with the throwable's message under
        // "extraConnectPayPalError"; that message may be null.
        setResultAndCloseScreen(30001, result)
    }

    private fun setResultAndCloseScreen(resultCode: Int, intent: Intent? = null) {
        setResult(resultCode, intent)
        finish()
    }

    companion object {
        /**
         * The intent carries no extras, since the activity needs no input to start.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PayPalConnectActivity::class.java)
        }
    }
}
