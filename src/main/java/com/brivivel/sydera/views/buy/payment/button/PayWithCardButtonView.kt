/*
 * Shows the user's selected card as a payment option. create sets the repository, wires the click
 * handler through onFinishInflate and subscribes to the repository's selected method. Each
 * emission is fetched on the IO scheduler, delivered on the main thread and drawn by setCard.
 * Clicks push CARD into payNow. The subscription is held in disposables until the view is
 * detached.
 */
package com.brivivel.sydera.views.buy.payment.button

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.Toast
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.PaymentButtonWithCardBinding
import com.brivivel.sydera.logic.PaymentMethodItem
import com.brivivel.sydera.logic.PaymentMethodItem.PaymentType
import com.brivivel.sydera.logic.TakePaymentRepository
import com.brivivel.sydera.utils.reactive.Optional
import com.brivivel.sydera.utils.visible
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PayWithCardButtonView(context: Context) : RelativeLayout(context), PayOptionButton {
    public override fun onFinishInflate() {
        binding.container.setOnClickListener { emitCardClick() }
        super.onFinishInflate()
    }

    private fun emitCardClick() = payNow.onNext(PaymentType.CARD)

    /**
     * An empty Optional leaves the view as it was. Only the last four characters of secondaryText
     * are shown, so "Visa 4242" becomes "4242", and a string shorter than four is shown whole.
     */
    private fun setCard(selectedPaymentMethodMvO: Optional<out PaymentMethodItem?>) {
        selectedPaymentMethodMvO.value?.let { paymentItem ->
            binding.apply {
                cardIcon.setImageResource(paymentItem.imageResId)
                cardIcon.contentDescription = resources.getString(paymentItem.imageDescriptionResId)
                textDescription.text = paymentItem.secondaryText.takeLast(4)
                textDescription.visible()
                // An expired card disables the container, so its click listener cannot emit CARD,
                // and dims all three views to half opacity. A later non-expired item restores
                // both.
                if (paymentItem.isExpired) {
                    container.isEnabled = false
                    container.alpha = 0.5f
                    textDescription.alpha = 0.5f
                    cardIcon.alpha = 0.5f
                } else {
                    container.isEnabled = true
                    container.alpha = 1f
                    textDescription.alpha = 1f
                    cardIcon.alpha = 1f
                }
            }
        }
    }

    val binding = PaymentButtonWithCardBinding.inflate(LayoutInflater.from(context), this)
    private val payNowSubject = PublishSubject.create<PaymentType>()

    override val payNow: PublishSubject<PaymentType>
        get() = payNowSubject

    /**
     * Must be set before observeSelectedPayment runs, or reading the lateinit field throws. create
     * assigns it first.
     */
    lateinit var takePaymentRepository: TakePaymentRepository

    private val disposables = CompositeDisposable()

    companion object {
        fun create(context: Context, takePaymentRepository: TakePaymentRepository): PayWithCardButtonView {
            val payWithCardButtonView = PayWithCardButtonView(context)
            payWithCardButtonView.takePaymentRepository = takePaymentRepository
            payWithCardButtonView.onFinishInflate()
            payWithCardButtonView.observeSelectedPayment()
            return payWithCardButtonView
        }
    }

    /**
     * Disposing, rather than clearing, leaves the composite unusable. Any later add disposes the
     * new subscription at once and returns false.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.dispose()
    }

    /**
     * Returns the result of add. An error shows a network toast and ends the subscription, so
     * later selections are not drawn.
     */
    fun observeSelectedPayment(): Boolean = disposables.add(
        takePaymentRepository.getSelectedPaymentMethod()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { setCard(it) },
                { Toast.makeText(context, R.string.error_network, Toast.LENGTH_SHORT).show() }
            )
    )
}
