/*
 * Dialog with three buttons: the FAQ button opens WebViewActivity with the FAQ path and title
 * strings and then dismisses, the contact button hands the error_email_address string to any app
 * able to view it, and the close button dismisses. Views are looked up once in onCreateView and
 * kept in nullable fields, so a listener is attached only if findViewById found that view.
 */
package com.brivivel.sydera.views.buy.payment.confirmation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.menu.WebViewActivity

class PaymentOrderReceiptAPIFailsHelpFragment: BaseDialogFragment() {

    var lookAtFAQButton: View? = null
    var contactUsButton: View? = null
    var closeButton: View? = null

    companion object {
        var TAG = "PaymentOrderreceiptAPIFailsHelpFragment"

        fun newInstance(): PaymentOrderReceiptAPIFailsHelpFragment {
            return PaymentOrderReceiptAPIFailsHelpFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the dialog framework adds the returned view itself, and
        // attaching it here too would fail.
        val ret = inflater.inflate(R.layout.dialog_payment_order_receipt_api_fails_help, container, false)

        lookAtFAQButton = ret.findViewById(R.id.btn_look_on_faq)
        lookAtFAQButton?.setOnClickListener {
           openFaqWebView()
        }
        contactUsButton = ret.findViewById(R.id.btn_contact_us)
        contactUsButton?.setOnClickListener {
            openUrl()
        }
        closeButton = ret.findViewById(R.id.btn_close)
        closeButton?.setOnClickListener {
            dismissDialog()
        }

        return ret
    }
    
    fun openUrl() {
        val url = getString(R.string.error_email_address)
        val openURL = Intent(android.content.Intent.ACTION_VIEW)
        val emailAddressUri = Uri.parse(url)
        openURL.data = emailAddressUri
        // The intent starts only when the fragment has an activity and some installed app resolves
        // it; otherwise a toast is shown, since startActivity would throw
        // ActivityNotFoundException.
        if (activity != null && openURL.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(openURL)
        } else {
            showToast("No application found to open URL")
        }
    }

    fun openFaqWebView() {
        startActivity(
            WebViewActivity.createIntent(
                requireActivity(),
                getString(R.string.path_faqs),
                getString(R.string.FAQ)!!
            )
        )
        // Runs only after startActivity returns; if requireActivity throws because the fragment is
        // detached, neither the launch nor the dismiss happens.
        dismissDialog()
    }
}
