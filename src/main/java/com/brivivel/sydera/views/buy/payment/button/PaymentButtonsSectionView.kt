/*
 * Holds the section of payment buttons above a title and a progress bar. setupView removes the
 * previous option buttons and, depending on the selected method's type, adds Google Pay, card,
 * PayPal or free-transaction buttons at the top. Each child's payNow is subscribed into one shared
 * subject, exposed as payNow. A click on the title completes changePaymentMethodClicked.
 * setButtonsEnabled toggles every descendant while keeping views that were already off still off.
 * Detaching completes the shared subject.
 */
package com.brivivel.sydera.views.buy.payment.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.brivivel.bps.models.gpay.PaymentMethods
import com.brivivel.sydera.databinding.PaymentButtonsSectionBinding
import com.brivivel.sydera.logic.PaymentMethodItem
import com.brivivel.sydera.logic.PaymentMethodItem.PaymentType
import com.brivivel.sydera.logic.TakePaymentRepository
import com.brivivel.sydera.utils.reactive.Optional
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class PaymentButtonsSectionView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Logging is subscribed here, so each pay event, error and completion of the shared subject is
     * logged.
     */
    public override fun onFinishInflate() {
        orientation = VERTICAL
        disposables.add(payNowSubject.subscribe(
            { logPayNow(it) },
            { logPayNowError(it) },
            { logPayNowComplete() }))
        super.onFinishInflate()
    }

    /**
     * Completing before clearing lets the logging observer see the completion. The subject is then
     * terminal and ignores later child events, even if the view is attached again.
     */
    override fun onDetachedFromWindow() {
        payNowSubject.onComplete()
        disposables.clear()
        super.onDetachedFromWindow()
    }

    private val binding = PaymentButtonsSectionBinding.inflate(LayoutInflater.from(context), this)
    var disposables = CompositeDisposable()
    private val payNowSubject = PublishSubject.create<PaymentType>()
    private val addPaymentMethodSubject = PublishSubject.create<PaymentType>()
    /**
     * A completable fires only once. Later title clicks change nothing, and observers that
     * subscribe afterwards get the completion right away.
     */
    val changePaymentMethodClicked = CompletableSubject.create()

    val payNow: Observable<PaymentType>
        get() = payNowSubject
    val addPaymentMethod: Observable<PaymentType>
        get() = addPaymentMethodSubject

    private fun addFreeTransactionButton() {
        val reserveButtonView = FreeTransactionButtonView(context)
        // The shared subject acts as the observer, so each event from the child is forwarded to
        // payNow.
        reserveButtonView.payNow.subscribe(payNowSubject)
        addView(reserveButtonView, 0)
    }

    private fun addPaypalButton(takePaymentRepository: TakePaymentRepository) {
        PayWithPaypalButtonView.create(context, takePaymentRepository).apply {
            this.payNow.subscribe(payNowSubject)
            this@PaymentButtonsSectionView.addView(this, 0)
        }
    }

    private fun addCardButton(takePaymentRepository: TakePaymentRepository) {
        PayWithCardButtonView.create(context, takePaymentRepository).apply {
            this.payNow.subscribe(payNowSubject)
            this@PaymentButtonsSectionView.addView(this, 0)
        }
    }

    private fun addGooglePayButton(allowedPaymentMethods: List<PaymentMethods>) {
        PayWithAndroidPayButtonView.create(context, allowedPaymentMethods).apply {
            this.payNow.subscribe(payNowSubject)
            // Index 0 puts each new button above those added earlier and above the title and
            // progress bar.
            this@PaymentButtonsSectionView.addView(this, 0)
        }
    }

    fun setupView(
        selectedPaymentMethodToUse: Optional<out PaymentMethodItem>?,
        takePaymentRepository: TakePaymentRepository,
        allowedPaymentMethods: List<PaymentMethods>
    ) {
        // Hides the progress bar.
        setButtonsVisible(false)
        binding.sectionTitle.visibility = View.VISIBLE
        binding.sectionTitle.setOnClickListener {
            changePaymentMethodClicked.onComplete()
        }
        // Remove payment buttons added by a previous call
        (0 until 2).forEach {
            // At most two buttons are removed, which is the most setupView adds. Once child 0 is
            // not a PayOptionButton, nothing more is removed.
            if (getChildAt(0) is PayOptionButton)
                removeViewAt(0)
        }
        if (selectedPaymentMethodToUse != null && selectedPaymentMethodToUse.hasValue()) {
            // For CARD, Google Pay is added first and the card second, so the order becomes card,
            // Google Pay, title. A null item or any other type returns with no buttons added,
            // after the old ones were already removed.
            when (selectedPaymentMethodToUse.value?.paymentType) {
                PaymentType.CARD -> {
                    addGooglePayButton(allowedPaymentMethods)
                    addCardButton(takePaymentRepository)
                }
                PaymentType.PAYPAL -> {
                    addGooglePayButton(allowedPaymentMethods)
                    addPaypalButton(takePaymentRepository)
                }
                PaymentType.GOOGLE_PAY -> {
                    addGooglePayButton(allowedPaymentMethods)
                }
                // A free transaction hides the title, so the change-method click cannot be
                // reached.
                PaymentType.FREE -> {
                    binding.sectionTitle.visibility = View.GONE
                    addFreeTransactionButton()
                }
                else -> return
            }
        } else {
            // No selection, or an empty Optional, falls back to Google Pay alone.
            addGooglePayButton(allowedPaymentMethods)
        }
    }

    /**
     * Enables or disables every payment button in the section, for example while a payment is
     * being taken.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        for (index in 0 until childCount) {
            setEnabledRecursively(getChildAt(index), enabled)
        }
        if (enabled) disabledViews.clear()
    }

    /**
     * Only views turned off here are turned on again, so one a button keeps off itself (an
     * expired card's) stays off.
     */
    private val disabledViews = mutableSetOf<View>()

    /**
     * Trace: a disable pass records an enabled pay container and turns it off, while an expired
     * card's container, already off, is not recorded. The enable pass turns on only recorded
     * views, so the expired container stays off. Children are walked whatever the parent's state.
     */
    private fun setEnabledRecursively(view: View, enabled: Boolean) {
        if (!enabled && view.isEnabled) disabledViews.add(view)
        if (!enabled || view in disabledViews) view.isEnabled = enabled
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                setEnabledRecursively(view.getChildAt(index), enabled)
            }
        }
    }

    fun setButtonsVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun logPayNow(paymentType: PaymentType) {
        Timber.d("Pay now $paymentType")
    }

    private fun logPayNowError(throwable: Throwable) {
        Timber.e(throwable, "paynow error")
    }

    private fun logPayNowComplete() {
        Timber.i("paynow complete")
    }

}
