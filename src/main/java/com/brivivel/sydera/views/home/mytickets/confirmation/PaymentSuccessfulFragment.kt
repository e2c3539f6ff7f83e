/*
 * Shows a dismissible dialog confirming a payment, filled from navigation arguments holding the
 * order number, a free-transaction flag, optional discount settings and an analytics bundle. The
 * presenter receives that bundle at view creation and later drives the savings line, the review
 * prompt and the automatic close through the view methods.
 */
package com.brivivel.sydera.views.home.mytickets.confirmation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.brivivel.sydera.R
import com.brivivel.sydera.basemvp.BaseDialog
import com.brivivel.sydera.databinding.FragmentPaymentSuccessfulBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.utils.visible

class PaymentSuccessfulFragment : BaseDialog<PaymentSuccessfulView, PaymentSuccessfulPresenter>(R.layout.fragment_payment_successful), PaymentSuccessfulView {
    private val navArgs by navArgs<PaymentSuccessfulFragmentArgs>()
    private val viewBinding: FragmentPaymentSuccessfulBinding by FragmentViewBindingDelegate(this, FragmentPaymentSuccessfulBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = viewBinding.run {
        super.onViewCreated(view, savedInstanceState)

        presenter.trackScreenOpened(navArgs.successfulPaymentTag)
        // Tapping anywhere on the root closes the dialog before the presenter's timed close.
        root.setOnClickListener {
            dismiss()
        }
        firstText.text = String.format(resources.getString(R.string.order_num), navArgs.orderNumber)

        // A free transaction replaces the layout's default title; otherwise it is left as is.
        if (navArgs.freeTransaction) {
            title.setText(R.string.nav_confirmationreceived)
        }
    }

    override fun showTicketSavings() = viewBinding.run {
        if (navArgs.discountSettings != null) {
            visible(ticketSavings)
            // The discount is formatted with two decimals, so 1.5 shows as "1.50".
            ticketSavings.text = getString(R.string.ticket_savings, String.format("%.2f", navArgs.discountSettings?.bundleDiscount))
        }
    }

    override fun launchReviewFlow(reviewManager: ReviewManager, reviewInfo: ReviewInfo, listener: () -> Unit) {
        // The presenter's listener marks the review as shown, so a failed launch counts as shown
        // too.
        reviewManager.launchReviewFlow(requireActivity(), reviewInfo).addOnCompleteListener {
            //this code block is called after the prompt has been displayed OR an error occurred.
            listener.invoke()
        }
    }

    override fun closeScreen() {
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in onAttach, which precedes onViewCreated, so injected members exist before the
        // presenter is first used.
        fragmentComponents.inject(this)
    }
}
