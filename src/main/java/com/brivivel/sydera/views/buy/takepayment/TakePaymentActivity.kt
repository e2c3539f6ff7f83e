/*
 * Hosts the payment step. It reads a PaymentMethod from saved state or the launching intent, hands
 * it to the injected presenter, and turns the view states the presenter pushes back into an
 * activity result followed by finish. The presenter is injected in onCreate and started only in
 * onPostCreate, once the payment method is known. For 3-D Secure, the activity forwards the
 * challenge data as an event on its viewEvents stream rather than handling it itself. Every
 * failure path returns the payment method in the result intent alongside a result code.
 */
package com.brivivel.sydera.views.buy.takepayment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.ActivityTakePaymentBinding
import com.brivivel.sydera.utils.viewbinding.ActivityViewBindingDelegate
import com.brivivel.sydera.views.buy.takepayment.TakePaymentContract.TakePaymentViewState
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class TakePaymentActivity :
    AppCompatActivity(),
    TakePaymentContract.View {

    private val bindingDelegate = ActivityViewBindingDelegate(ActivityTakePaymentBinding::inflate)
    private val binding by bindingDelegate

    /**
     * Because this is lateinit, it must be set before onPostCreate or onDestroy run, or they throw
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: TakePaymentPresenter
    private lateinit var paymentMethod: PaymentMethod
    /**
     * A PublishSubject emits only to subscribers present at the time, so a Continue3DSecure event
     * sent before anything subscribes to viewEvents is not replayed.
     */
    private val viewEventSubject = PublishSubject.create<TakePaymentContract.ViewEvent>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as SCApplication).appComponents.inject(this)
        setContentView(binding.root)

        // The spinner is shown from the start because the payment begins automatically in
        // onPostCreate, with no user action.
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.clearUnbindDisposables()
    }

    @Suppress("DEPRECATION")
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Saved state takes priority over the intent extras, so a recreated activity uses the
        // method it saved. A missing bundle, or a missing or non-PaymentMethod value, fails
        // requireNotNull with IllegalArgumentException.
        val bundle = savedInstanceState ?: intent.extras
        paymentMethod = requireNotNull(bundle?.getParcelable("paymentMethod") as? PaymentMethod) {
            "Bundle value for key 'paymentMethod' was null"
        }

        // This runs on each onPostCreate, so a recreated activity calls startPayment again with
        // the restored method.
        presenter.startPayment(this, paymentMethod)
    }

    @Suppress("DEPRECATION")
    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)

        savedInstanceState?.getParcelable<PaymentMethod>("paymentMethod")?.let { paymentMethod = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the method lets onPostCreate read it back from savedInstanceState instead of from
        // the intent.
        outState.putParcelable("paymentMethod", paymentMethod)
    }

    @Suppress("DEPRECATION")
    override fun setViewState(viewState: TakePaymentViewState) {
        when (viewState) {
            is TakePaymentViewState.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            is TakePaymentViewState.Success -> {
                // On success, the caller receives the order number and discount settings under
                // these extra keys, with RESULT_OK.
                val result = Intent().apply {
                    putExtra("orderNumberExtra", viewState.orderNumber)
                    putExtra("discountSettingsExtra", viewState.discountSettings)
                }
                setResult(Activity.RESULT_OK, result)
                finish()
            }
            is TakePaymentViewState.Process3DSecure -> {
                viewEventSubject.onNext(
                    TakePaymentContract.ViewEvent.Continue3DSecure(
                        viewState.transactionId,
                        viewState.payloadJwt,
                        this,
                    )
                )
            }
            is TakePaymentViewState.ThreeDSCancelled -> {
                // Cancelled and failed 3-D Secure share the same result code and differ only in
                // the error extra, 6 versus 0.
                setResultAndCloseScreen(20001, 6)
            }
            is TakePaymentViewState.ThreeDSFailed -> {
                setResultAndCloseScreen(20001, 0)
            }
            is TakePaymentViewState.PaymentFailed -> {
                setResultAndCloseScreen(20001, viewState.code)
            }
            is TakePaymentViewState.OrderFailed -> {
                // Order failures use a different result code from payment failures but carry the
                // presenter's code in the error extra the same way.
                setResultAndCloseScreen(20004, viewState.code)
            }
            is TakePaymentViewState.Error -> {
                setPaymentFailed(viewState.throwable)
            }
        }
    }

    /**
     * Unexpected errors are logged to Crashlytics and finish with a result code of their own. No
     * error extra is added, only the payment method.
     */
    private fun setPaymentFailed(throwable: Throwable) {
        CrashlyticsLogger.logException(throwable)
        val result = Intent().apply {
            putExtra("paymentMethod", paymentMethod)
        }
        setResult(200022, result)
        finish()
    }

    private fun setResultAndCloseScreen(resultCode: Int, errorCode: Int) {
        val result = Intent().apply {
            putExtra("errorExtra", errorCode)
            putExtra("paymentMethod", paymentMethod)
        }
        setResult(resultCode, result)
        finish()
    }

    override fun viewEvents(): Observable<TakePaymentContract.ViewEvent> {
        return viewEventSubject
    }

    companion object {
        /**
         * Callers should launch with this intent so that onPostCreate finds the payment method
         * under the key it reads.
         */
        fun createIntent(context: Context, paymentMethod: PaymentMethod): Intent {
            return Intent(context, TakePaymentActivity::class.java).apply {
                putExtra("paymentMethod", paymentMethod)
            }
        }
    }
}
