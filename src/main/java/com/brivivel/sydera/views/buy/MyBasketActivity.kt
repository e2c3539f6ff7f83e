/*
 * Hosts a navigation fragment for the basket and payment flow, sets up its toolbar and window
 * insets, and reacts to payment outcomes by logging analytics events and navigating onward through
 * BasketNavigator. Screens in the flow pass it analytics items, event parameters and a success tag
 * through the setters. These values sit in nullable fields until a payment callback reads them.
 * Failures log a failure event. Success registers a purchase listener, navigates and finishes. The
 * items must be set before a result arrives, or no ecommerce event is logged.
 */
package com.brivivel.sydera.views.buy

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs
import com.brivivel.core.model.tickets.DiscountSettings
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ActivityMyBasketBinding
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.navigation.BasketNavigator
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.viewbinding.ActivityViewBindingDelegate
import com.brivivel.sydera.views.base.SCActivity
import com.brivivel.sydera.views.buy.takepayment.PaymentMethod
import com.brivivel.sydera.views.buy.takepayment.TakePaymentResultListener
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MyBasketActivity : SCActivity(),
    TakePaymentResultListener {
    private val binding: ActivityMyBasketBinding by ActivityViewBindingDelegate(ActivityMyBasketBinding::inflate)

    @Inject
    lateinit var firebaseAnalyticsCachePrefs: FirebaseAnalyticsCachePrefs

    private val navigator: BasketNavigator<MyBasketActivity> by lazy { BasketNavigator(this) }

    /**
     * Stays null until setFirebaseProductsArray runs. The Bundle passed in is stored by reference,
     * so the puts below also change the caller's Bundle.
     */
    private var firebaseProducts: List<Bundle>? = null
    private var firebaseProductsParams: Bundle? = null

    private var successfulPaymentTag: Bundle? = null

    private fun trackPaymentEvent(
        eventName: String,
        booking: String?
    ) {
        // A null booking is stored as an empty transaction_id rather than left out. This happens
        // even when no items are set.
        firebaseProductsParams?.putString("transaction_id", booking ?: "")

        // Without items set, nothing is logged, but the parameter Bundle has still been changed
        // above.
        firebaseProducts?.let {
            brivivelTagManager.logEcommerceEvent(
                eventName = eventName,
                items = it,
                evData = firebaseProductsParams
            )
        }
    }

    private fun trackPurchase(statusBooking: String?) {
        // The purchase event is sent only once the listener reports the previous purchase count,
        // not inside this call.
        addPurchaseEventListener(object : BrivivelTagManager.PurchaseEventListener {
            override fun onPurchaseEvent(previousPurchaseCount: Int?) {
                firebaseProductsParams?.putString("transaction_id", statusBooking)

                // For example, a count of 1 gives first_purchase "Yes" and previous_purchases 1,
                // while 3 gives "No" and 3. A null count adds neither key.
                previousPurchaseCount?.let {
                    firebaseProductsParams?.putString("first_purchase", if (it == 1) "Yes" else "No")
                    firebaseProductsParams?.putInt("previous_purchases", it)
                }

                firebaseProducts?.let {
                    brivivelTagManager.logEcommerceEvent(
                        eventName = "purchase",
                        items = it,
                        evData = firebaseProductsParams
                    )
                    // The analytics cache is cleared only when the purchase event was actually
                    // logged.
                    firebaseAnalyticsCachePrefs.clearCache()
                }
                // Runs whenever the listener fires, even when there were no items to log.
                cacheTicketManager.reset()
            }
        })

    }

    override fun onPaymentCanceledForSaveFeature(booking: String?) {
        trackPaymentEvent("failedPayment", booking)
        // The status check runs on an IO thread. Its result is only written to the log, and errors
        // go to Crashlytics. The subscription is added to compositeDisposable so it is disposed
        // along with the others.
        val disposable = Observable.fromCallable { customerAccountManager.checkCorporateStatus() }
            .subscribeOn(Schedulers.io())
            .subscribe({ logCorporateStatus(it) }, { logError(it) })
        compositeDisposable.add(disposable)
    }

    private fun logCorporateStatus(isCorporate: Boolean?) {
        Timber.i("checkCorporateStatus: %s", isCorporate)
    }

    private fun logError(e: Throwable) {
        CrashlyticsLogger.logException(e)
    }

    override fun onPaymentSystemDeclined(booking: String?) {
        trackPaymentEvent("failedPayment", booking)
        navigator.navigateToPaymentFailedFraud()
    }

    override fun onPaymentRepeatableErrors(
        paymentMethod: PaymentMethod,
        shouldRetry: Boolean,
        booking: String?
    ) {
        trackPaymentEvent("failedPayment", booking)
        navigator.navigateToPaymentFailedRetry(paymentMethod, shouldRetry)
    }

    fun updateToolbar(title: String?, lockIcon: Boolean, backAction: Boolean) {
        binding.toolbarBinding.titleText.text = title
        binding.toolbarBinding.lockImage.visibility =
            if (lockIcon) View.VISIBLE else View.GONE
        binding.toolbarBinding.backButton.visibility =
            if (backAction) View.VISIBLE else View.GONE
    }

    override fun onPaymentCanceledByUser(shouldRetry: Boolean, bookingNumber: String?) {
        // Logs ticket_download_failed instead of failedPayment, and passes the success tag on to
        // the receipt-failure screen.
        trackPaymentEvent("ticket_download_failed", bookingNumber)
        navigator.navigateToPaymentOrderReceiptApiFails(shouldRetry, successfulPaymentTag)
    }

    override fun onPaymentSuccess(shouldAttachReceiptEmail: Boolean, orderNumber: String, discountSettings: DiscountSettings?) {
        trackPurchase(orderNumber)
        navigator.navigateToPaymentSuccessful(shouldAttachReceiptEmail, orderNumber, successfulPaymentTag, discountSettings)
        // Closes this activity after navigating, so back does not return to the basket.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so firebaseAnalyticsCachePrefs is set before any
        // later code here uses it.
        getActivityComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            applyWindowInsets(v, insets)
        }
        setupToolbar()
        brivivelTagManager.logEvent("cnp_item_added_to_basket")
    }

    // Moves the system insets onto the app bar (top) and the content (bottom) and consumes them.
    private fun applyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Including ime makes the bottom inset grow to the keyboard height while the keyboard is
        // shown, which keeps the content above it.
        val finalInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime()
        )
        binding.appBarLayout.setPadding(
            binding.appBarLayout.paddingLeft, finalInsets.top,
            binding.appBarLayout.paddingRight, binding.appBarLayout.paddingBottom
        )
        binding.navHostFragment.setPadding(
            binding.navHostFragment.paddingLeft, binding.navHostFragment.paddingTop,
            binding.navHostFragment.paddingRight, finalInsets.bottom
        )
        // Consuming the insets stops child views from applying the same padding a second time.
        return WindowInsetsCompat.CONSUMED
    }

    private fun setupToolbar() {
        binding.toolbarBinding.titleText.text = getString(R.string.pay_for_booking)
        binding.toolbarBinding.backButton.setOnClickListener {
            onBackPressed()
        }
        // The lock icon starts hidden. updateToolbar can show it later.
        gone(binding.toolbarBinding.lockImage)
    }

    fun setFirebaseProductsArray(
        items: List<Bundle>,
        extraParams: Bundle
    ) {
        this.firebaseProducts = items
        this.firebaseProductsParams = extraParams
    }

    /**
     * Replaces only the parameters and keeps any items already set.
     */
    fun setFirebaseProductsParams(extraParams: Bundle) {
        this.firebaseProductsParams = extraParams
    }

    /**
     * Stays null if never called, and null is then passed to both navigation targets that take it.
     */
    fun setSuccessfulPaymentTag(tag: Bundle) {
        this.successfulPaymentTag = tag
    }
}
