/*
 * Runs the Google Pay step of a purchase. It reads the total price from its launch intent and
 * hands it to GooglePayPresenter. Each view state the presenter sends back either finishes with a
 * result, launches a resolution screen, or exits on an error. Payment data returned by the
 * resolution screen goes back to the presenter, which emits a new view state. Only the success
 * path sets a result, holding the token, billing address and SCA flag as extras.
 */
package com.brivivel.sydera.views.buy.googlepay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.PaymentData
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.ActivityGooglePayBinding
import com.brivivel.sydera.model.customeraccount.CustomerAddress
import com.brivivel.sydera.utils.viewbinding.ActivityViewBindingDelegate
import javax.inject.Inject
import timber.log.Timber

class GooglePayActivity : AppCompatActivity(), GooglePayContract.GooglePayView {

    companion object {
        /**
         * The price is read back only from this extra, under the same key string, in onPostCreate.
         */
        fun createIntent(context: Context, totalPrice: String) =
            Intent(context, GooglePayActivity::class.java).apply {
                putExtra("EXTRA_TOTAL_PRICE", totalPrice)
            }
    }

    private val bindingDelegate = ActivityViewBindingDelegate(ActivityGooglePayBinding::inflate)
    private val binding by bindingDelegate

    @Inject
    lateinit var presenter: GooglePayPresenter

    /**
     * Registered as a field initializer because the activity result API needs registration before
     * the activity is started. On RESULT_OK, payment data parsed from the returned intent goes to
     * the presenter. If the intent is null or yields no PaymentData, the activity logs and
     * finishes.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> result.data
                    ?.let(PaymentData::getFromIntent)
                    ?.let(presenter::onPaymentDataReceived)
                    ?: Timber
                        .d("Google Pay API PaymentData is null")
                        .also { finish() }
                // A user cancel finishes with no result set. Any other result code is logged and
                // the activity finishes the same way.
                Activity.RESULT_CANCELED -> Timber
                    .d("Google Pay API The user cancelled the payment attempt")
                    .also { finish() }
                else -> Timber
                    .d("Google Pay API result code %d", result.resultCode)
                    .also { finish() }
            }
        }

    /**
     * The presenter is first used in onPostCreate, which runs after onCreate, so the lateinit
     * field is injected by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (applicationContext as SCApplication)
            .appComponents
            .inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.clearUnbindDisposables()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A missing price extra falls back to an empty string, which is passed on unchanged.
        presenter.start(this, intent.extras?.getString("EXTRA_TOTAL_PRICE") ?: "")
    }

    override fun setViewState(viewState: GooglePayContract.GooglePayViewState) {
        when (viewState) {
            is GooglePayContract.GooglePayViewState.Succeed -> finishWithResult(
                viewState.token,
                viewState.billingAddress,
                viewState.isSCARequired
            )
            is GooglePayContract.GooglePayViewState.RequiredResolution -> IntentSenderRequest
                .Builder(viewState.pendingIntent)
                .build()
                .let(resultLauncher::launch)
            is GooglePayContract.GooglePayViewState.Failed -> handleError(viewState.throwable)
        }
    }

    /**
     * Only the not-ready case is shown to the user. API errors and other errors go to Crashlytics
     * with different messages, and every branch then finishes without a result.
     */
    private fun handleError(e: Throwable) {
        when (e) {
            is GooglePayContract.GooglePayIsNotReadyException -> Toast.makeText(
                this,
                R.string.googlepay_not_ready_error,
                Toast.LENGTH_SHORT
            ).show()
            is ApiException -> CrashlyticsLogger.logError("Google Pay API error", e)
            else -> CrashlyticsLogger.logError("Google Pay Unexpected non API", e)
        }
        finish()
    }

    private fun finishWithResult(
        token: String,
        billingAddress: CustomerAddress,
        isSCARequired: Boolean
    ) {
        Intent()
            .apply {
                putExtra("EXTRA_GOOGLE_PAY_TOKEN", token)
                // CustomerAddress is passed to putExtra, so it is a type that Intent extras
                // accept.
                putExtra("EXTRA_GOOGLE_PAY_BILLING_ADDRESS", billingAddress)
                putExtra("EXTRA_GOOGLE_PAY_SCA_REQUIRED", isSCARequired)
            }
            .also { setResult(Activity.RESULT_OK, it) }
        finish()
    }
}
