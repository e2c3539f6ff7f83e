/*
 * Shows the selected PayPal account as a payment option. onFinishInflate wires the click, which
 * pushes PAYPAL into payNow, and starts the repository subscription that writes the method's
 * primary text on the main thread. create assigns the repository before calling it. The
 * subscription is held in disposables and disposed on detach.
 */
package com.brivivel.sydera.views.buy.payment.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.brivivel.sydera.databinding.PaymentButtonWithPaypalBinding
import com.brivivel.sydera.logic.PaymentMethodItem
import com.brivivel.sydera.logic.PaymentMethodItem.PaymentType
import com.brivivel.sydera.logic.TakePaymentRepository
import com.brivivel.sydera.utils.reactive.Optional
import com.brivivel.sydera.utils.visible
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PayWithPaypalButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle), PayOptionButton {

    /**
     * takePaymentRepository must already be set when this runs, because observeSelectedPayment
     * reads the lateinit field. create assigns it first.
     */
    public override fun onFinishInflate() {
        binding.container.setOnClickListener { emitPaypalClick() }
        observeSelectedPayment()
        super.onFinishInflate()
    }

    private fun emitPaypalClick() = payNow.onNext(PaymentType.PAYPAL)

    /**
     * An empty Optional sets the text to null, which clears the name, yet the field is still made
     * visible.
     */
    private fun setPaypal(selectedPaymentMethodMvO: Optional<out PaymentMethodItem?>) {
        binding.textName.text = selectedPaymentMethodMvO.value?.primaryText
        binding.textName.visible()
    }

    val binding = PaymentButtonWithPaypalBinding.inflate(LayoutInflater.from(context), this)
    private val payNowSubject = PublishSubject.create<PaymentType>()

    override val payNow: PublishSubject<PaymentType>
        get() = payNowSubject

    lateinit var takePaymentRepository: TakePaymentRepository

    private val disposables = CompositeDisposable()

    companion object {
        fun create(
            context: Context,
            takePaymentRepository: TakePaymentRepository
        ): PayWithPaypalButtonView {
            val payWithPaypalButton = PayWithPaypalButtonView(context)

            payWithPaypalButton.takePaymentRepository = takePaymentRepository
            payWithPaypalButton.onFinishInflate()
            return payWithPaypalButton
        }
    }

    /**
     * After dispose, the composite discards any later subscription, so a detached view stops
     * updating.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.dispose()
    }

    /**
     * Errors are only logged. The stream then ends, so later selections are not shown.
     */
    fun observeSelectedPayment() {
        disposables.add(
            takePaymentRepository.getSelectedPaymentMethod()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { setPaypal(it) },
                    { logPaymentError(it) }
                )
        )
    }

    private fun logPaymentError(throwable: Throwable) {
        Timber.e(throwable)
    }
}
