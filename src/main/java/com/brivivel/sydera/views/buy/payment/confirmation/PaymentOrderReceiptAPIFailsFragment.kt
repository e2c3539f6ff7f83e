/*
 * Shows a screen that logs a successful-payment event and notifies the missing-tickets alert
 * manager of a full failure. It offers buttons to open the tickets tab or show a help dialog.
 * onCreateView inflates the layout, wires both buttons, and reads a free-transaction flag and a
 * prepared analytics bundle from the arguments. onViewCreated then uses those fields, so it
 * depends on onCreateView having run first. The payment event is logged once the selected payment
 * method has been looked up.
 */
package com.brivivel.sydera.views.buy.payment.confirmation

import android.content.Intent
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
import com.brivivel.sydera.views.common.component.SCButton
import com.brivivel.sydera.views.common.component.SCTextView
import com.brivivel.sydera.views.home.TabActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PaymentOrderReceiptAPIFailsFragment() : BaseFragmentWithTopBar() {
    @Inject
    lateinit var takePaymentRepository: TakePaymentRepository

    var title: SCTextView? = null
    var btnDownloadInMytickets: SCButton? = null
    var btnGetHelp: SCButton? = null
    /**
     * This is false unless the arguments carry freeTransaction. When it is true, onViewCreated
     * swaps in the free-order title.
     */
    var freeTransaction: Boolean = false
    /**
     * An optional tag bundle from the arguments. When present, it is used as the base of the
     * successful-payment event.
     */
    var successfullPaymentTag: Bundle? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, parent, savedInstanceState)
        val view: View = inflater.inflate(R.layout.fragment_order_receipt_api_fails, parent, false)

        title = view.findViewById(R.id.title)

        btnDownloadInMytickets = view.findViewById<SCButton>(R.id.btnDownloadInMytickets)
        btnDownloadInMytickets?.setOnClickListener({ v: View? -> openTicketsTab() })

        btnGetHelp = view.findViewById<SCButton>(R.id.btnGetHelp)
        btnGetHelp?.setOnClickListener({ v: View? -> showHelpDialog() })

        val arguments = arguments
        if (arguments != null) {
            if (arguments.containsKey("freeTransaction")) {
                freeTransaction = arguments.getBoolean("freeTransaction")
            }
            if (arguments.containsKey("successfulPaymentTag")) {
                successfullPaymentTag = arguments.getBundle("successfulPaymentTag")
            }
        }

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here rather than in onAttach. onViewCreated, which reads
        // takePaymentRepository, runs after onCreate.
        createFragmentComponents().inject(this)

    }

    override fun isBasketVisible(): Boolean {
        return false
    }
    override fun getTitle(): String {
        return getString(R.string.general_payment)
    }

    override fun onStart() {
        val activity = activity
        if (activity is MyBasketActivity) {
            // The toolbar is only updated when the host is MyBasketActivity, and this happens
            // before super.onStart().
            activity.updateToolbar(getTitle(), true, true)
        }
        super.onStart()

        sendOpenScreenTag()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        myMissingTicketsAlertManager.notifyFullFailure()

        val sub = takePaymentRepository.getSelectedPaymentMethod().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ paymentMethod: Optional<PaymentMethodItem?> ->
                    if (paymentMethod.hasValue()) {
                        // Uses the passed tag bundle when there is one, otherwise a fresh
                        // TagBundle's bundle, and adds the method's analytics type under "method".
                        val bundle = successfullPaymentTag ?: BrivivelTagManager.TagBundle.create().bundle
                        bundle.putString("method", paymentMethod.value!!.typeForAnalytics)
                        brivivelTagManager.logSelectContent("successfulPaymentEvent", bundle)
                    } else {
                        // anyway log with bundle
                        if (successfullPaymentTag != null) {
                            // With no selected method, the event is logged only if a tag bundle
                            // was passed. With neither, nothing is logged.
                            brivivelTagManager.logSelectContent("successfulPaymentEvent", successfullPaymentTag!!)
                        }
                    }
                }, ErrorLoggingConsumer(TAG) )
        addDisposable(sub)

        if(freeTransaction){
            title?.setText(R.string.order_receipt_free_success)
        }
    }

    fun showHelpDialog() {
        val helpDialog = PaymentOrderReceiptAPIFailsHelpFragment.newInstance()
        helpDialog.show(requireActivity().supportFragmentManager, PaymentOrderReceiptAPIFailsHelpFragment.TAG)
    }

    private fun openTicketsTab() {
        brivivelTagManager.logSelectContent("refreshTicketsCompleteClickEvent",
                BrivivelTagManager.TagBundle.create().setScreenName(getGoogleTagName()).bundle)
        // The click is always logged, but navigation is skipped once the fragment has no activity.
        if (activity != null) {
            val pTabIntent: Intent = TabActivity.getStartIntent(requireActivity(), 6005)
            // CLEAR_TASK together with NEW_TASK clears the current task, so TabActivity starts as
            // its new root and back navigation can't return to this screen.
            pTabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(pTabIntent)
        }
    }

    companion object {
        var TAG = "PaymentOrderreceiptAPIFailsFragment"
    }
}
