/*
 * Shows the screen for a card payment refused as fraud and records analytics for it. On attach the
 * fragment injects its dependencies and logs a fraud-failure event. On each start it updates the
 * toolbar when hosted by MyBasketActivity and sends the open-screen tag. It then asks
 * TakePaymentRepository for the selected payment method, so the failed-payment event can carry
 * that method's analytics type. Injection in onAttach must come before onStart, which reads the
 * repository.
 */
package com.brivivel.sydera.views.buy.payment.confirmation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivel.sydera.R
import com.brivivel.sydera.logic.PaymentMethodItem
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.TakePaymentRepository
import com.brivivel.sydera.utils.reactive.ErrorLoggingConsumer
import com.brivivel.sydera.utils.reactive.Optional
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.buy.MyBasketActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PaymentFailedFraudFragment : BaseFragmentWithTopBar() {
    @Inject
    lateinit var takePaymentRepository: TakePaymentRepository

    override fun getTitle(): String {
        return getString(R.string.general_payment)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, parent, savedInstanceState)

        return inflater.inflate(R.layout.fragment_payment_failed_fraud, parent, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must run before onStart reads takePaymentRepository, because the lateinit field
        // throws if it is read before injection.
        createFragmentComponents().inject(this)

        brivivelTagManager.logEvent("cnp_failed_fraud")
    }

    override fun onStart() {
        super.onStart()

        val activity = activity

        if (activity is MyBasketActivity) {
            activity.updateToolbar(title!!, true, true)
        }

        sendOpenScreenTag()

        // Each onStart makes a new subscription. The lookup runs on an IO thread and the result is
        // handled on the main thread. An empty Optional logs nothing, and errors go to
        // ErrorLoggingConsumer instead of being thrown.
        val sub = takePaymentRepository.getSelectedPaymentMethod().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ paymentMethod: Optional<PaymentMethodItem?> ->
                    if(paymentMethod.hasValue()) {
                        brivivelTagManager.logSelectContent("failedPaymentEvent",
                                BrivivelTagManager.TagBundle.create()
                                        .setMethod(paymentMethod.value!!.typeForAnalytics).bundle)
                    }
                }, ErrorLoggingConsumer(TAG) )
        addDisposable(sub)
    }

    companion object {
        var TAG = PaymentFailedFraudFragment::class.java.simpleName
    }
}
