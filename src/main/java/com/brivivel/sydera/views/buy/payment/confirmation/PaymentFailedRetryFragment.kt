/*
 * Shows the retry screen after a payment was declined or cancelled and lets the user start the
 * payment again. onCreate reads the payment method and a cancelled flag from the arguments, and
 * onCreateView uses that flag to pick the title and body text. The retry button launches
 * TakePaymentActivity for a result. That result comes back in onActivityResult and is passed, with
 * a zero-cost flag, to TakePaymentResultHandler, which reports to the host through
 * TakePaymentResultListener. The host is held as that listener from attach until the view is
 * destroyed, and onStart also logs analytics for the selected method.
 */
package com.brivivel.sydera.views.buy.payment.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivivel.sydera.R
import com.brivivel.sydera.logic.PaymentMethodItem
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.logic.TakePaymentRepository
import com.brivivel.sydera.utils.reactive.ErrorLoggingConsumer
import com.brivivel.sydera.utils.reactive.Optional
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.buy.MyBasketActivity
import com.brivivel.sydera.views.buy.takepayment.PaymentMethod
import com.brivivel.sydera.views.buy.takepayment.TakePaymentActivity
import com.brivivel.sydera.views.buy.takepayment.TakePaymentResultHandler
import com.brivivel.sydera.views.buy.takepayment.TakePaymentResultListener
import com.brivivel.sydera.views.common.component.SCButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PaymentFailedRetryFragment : BaseFragmentWithTopBar() {
    private var paymentMethod: PaymentMethod? = null
    private var paymentCancelled: Boolean? = null
    /**
     * Set from the host when it implements TakePaymentResultListener, in both onAttach and
     * onCreateView, and cleared in onDestroyView. While it is null, results can't be delivered to
     * the host.
     */
    private var resultListener: TakePaymentResultListener? = null

    @Inject
    lateinit var paymentManager: TakePaymentRepository

    override fun getTitle(): String {
        return getString(R.string.payment_failed_retry_title)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, parent, savedInstanceState)
        val host = activity
        if (host is TakePaymentResultListener) {
            resultListener = host
        }

        val view: View = inflater.inflate(R.layout.fragment_payment_failed_retry, parent, false)
        val title = view.findViewById<TextView>(R.id.title)
        val text = view.findViewById<TextView>(R.id.text)
        val retryButton = view.findViewById<SCButton>(R.id.retry_button)
        // This relies on onCreate having found arguments. paymentCancelled is only assigned there,
        // defaults to false when the key is absent, and stays null when there are no arguments.
        if (paymentCancelled!!) {
            title.setText(R.string.payment_failed_retry_cancelled_title)
            text.setText(R.string.basket_loading_check_confirmation_cancelled_payment_text)
        } else {
            title.setText(R.string.payment_failed_retry_title)
            text.setText(R.string.basket_loading_check_confirmation_declined_payment_text)
        }
        retryButton.setOnClickListener(View.OnClickListener({ view: View? -> startTakePayment() }))

        return view
    }

    override fun onDestroyView() {
        // The host is dropped before the view goes, so any result that arrives after this point
        // finishes the activity instead of being handled.
        resultListener = null

        super.onDestroyView()
    }

    override fun isBasketVisible(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        createFragmentComponents().inject(this)

        brivivelTagManager.logEvent("cnp_failed_retry")

        if (context is TakePaymentResultListener) {
            resultListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        if (arguments != null) {
            if (arguments.containsKey(ARG_PAYMENT_METHOD)) {
                paymentMethod = arguments.getParcelable<PaymentMethod>(ARG_PAYMENT_METHOD)
            }
            paymentCancelled = arguments.getBoolean(ARG_PAYMENT_CANCELLED, false)
        }
    }

    override fun onStart() {
        super.onStart()

        val activity = activity

        if (activity is MyBasketActivity) {
            activity.updateToolbar(title!!, false, true)
        }

        sendOpenScreenTag()

        // The lookup runs on an IO thread and is delivered on the main thread, and an event is
        // logged only when a method is selected.
        val sub = paymentManager.getSelectedPaymentMethod()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ paymentMethod: Optional<PaymentMethodItem?> ->
                    if(paymentMethod.hasValue()) {
                        brivivelTagManager.logSelectContent("failedPaymentEvent",
                            BrivivelTagManager.TagBundle.create()
                                .setMethod(paymentMethod.value!!.typeForAnalytics).bundle)
                    }
                }, ErrorLoggingConsumer(TAG) )
        addDisposable(sub)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is handled, whatever its requestCode. When no listener is held, the host
        // activity is finished instead of staying on this screen.
        if (resultListener == null) {
            requireActivity().finish()
            return
        }

        val paymentMethod = paymentMethod
        // For example, a ZeroCost BPS method gives true, while any other method or a missing one
        // gives false. The handler uses this flag to interpret the result.
        val isZeroCost: Boolean = paymentMethod is PaymentMethod.BpsPaymentMethod.ZeroCost

        TakePaymentResultHandler().handleResult(resultCode, data, isZeroCost, resultListener!!)
    }

    private fun startTakePayment() {
        // The method must have been passed as ARG_PAYMENT_METHOD, or the non-null assertion throws
        // when the button is tapped.
        val intent = TakePaymentActivity.createIntent(requireContext(), paymentMethod!!)
        startActivityForResult(intent, REQUEST_PAY_USING_PAYMENT_METHOD)
    }

    companion object {
        var TAG = PaymentFailedRetryFragment::class.java.simpleName

        private const val ARG_PAYMENT_METHOD = "paymentMethod"
        private const val ARG_PAYMENT_CANCELLED = "paymentCancelled"

        private const val REQUEST_PAY_USING_PAYMENT_METHOD = 2002
    }
}
