/*
 * Checkout button for a free transaction that reports the FREE payment type through the
 * PayOptionButton stream. The click listener set in init pushes one FREE value into a subject per
 * tap, and payNow exposes that same subject to observers.
 */
package com.brivivel.sydera.views.buy.payment.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivivel.sydera.databinding.ViewFreeTransactionCheckoutButtonBinding
import com.brivivel.sydera.logic.PaymentMethodItem
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class FreeTransactionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PayOptionButton {

    val binding =
        ViewFreeTransactionCheckoutButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A PublishSubject keeps no history, so taps made before anyone subscribes to payNow are lost.
     */
    private val payNowSubject = PublishSubject.create<PaymentMethodItem.PaymentType>()

    init {
        binding.checkoutButton.setOnClickListener { onFreeSelected() }
    }

    private fun onFreeSelected() {
        payNowSubject.onNext(PaymentMethodItem.PaymentType.FREE)
    }

    override val payNow: Observable<PaymentMethodItem.PaymentType>
        get() = payNowSubject
}
