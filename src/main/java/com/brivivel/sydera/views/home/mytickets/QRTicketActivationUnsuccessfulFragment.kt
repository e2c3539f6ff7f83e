/*
 * Shows a configurable dialog after a QR ticket activation fails. newInstance stores an
 * ActivationErrorArgs parcelable in the arguments bundle. onCreateView inflates the layout and
 * wires the buttons, then calls bindArguments, which reads that parcelable back to set the texts,
 * the icon and which optional buttons appear. Retry and settings taps notify
 * activationUnsuccessfulListener and then dismiss, while the primary button only dismisses. The
 * listener is a public field that the caller sets, and if it is null those taps only close the
 * dialog.
 */
package com.brivivel.sydera.views.home.mytickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.brivivel.sydera.R
import com.brivivel.sydera.utils.getColorIntByAttribute
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.common.component.SCButton
import com.brivivel.sydera.views.common.component.SCTextView

class QRTicketActivationUnsuccessfulFragment : BaseDialogFragment() {
    private var titleView: SCTextView? = null
    private var messageView: SCTextView? = null
    private var primaryButton: SCButton? = null
    private var retryButton: SCButton? = null
    private var settingsButton: SCButton? = null
    private var iconView: ImageView? = null

    var activationUnsuccessfulListener: ActivationUnsuccessfulListener? = null
    private fun dismissFragment() {
        dismiss()
    }

    private fun notifySettingsRequested() {
        if (activationUnsuccessfulListener != null) {
            activationUnsuccessfulListener?.onGoToSettings()
        }
        dismiss()
    }

    private fun notifyRetryRequested() {
        if (activationUnsuccessfulListener != null) {
            activationUnsuccessfulListener?.onRetry()
        }
        dismiss()
    }

    private fun bindArguments() {
        // The key must match the one newInstance uses. If the bundle or entry is missing, args is
        // null and every branch below leaves the layout's defaults, except the title, which is
        // hidden.
        val args = arguments?.getParcelable<ActivationErrorArgs>("QRTicketActivationUnsuccessfulFragment")

        // Title
        if (args?.textArg.isNullOrEmpty()) {
            titleView?.visibility = View.GONE
        } else {
            titleView?.text = args?.textArg
            titleView?.visibility = View.VISIBLE
        }

        // Image
        if (args?.iconSource != 0 && args != null) {
            iconView?.setImageResource(args.iconSource)
        }

        // Retry Button
        if (args?.isShowRetry == true) {
            retryButton?.visibility = View.VISIBLE
        }

        // Message
        if (!args?.title.isNullOrEmpty()) {
            messageView?.text = args?.title
        }

        // isHideHeader hides the message view, not the title view.
        if (args?.isHideHeader == true) {
            messageView?.visibility = View.GONE
        }

        // GoSettings Button
        if (args?.isShowGoToSettings == true) {
            settingsButton?.visibility = View.VISIBLE
        }

        // Close Button
        if (args?.showCloseButton == true) {
            // Gives the primary button a medium background and a text colour taken from the
            // scMessageText attribute of its context; tapping it still only dismisses.
            primaryButton?.setBackgroundResource(R.drawable.sc_button_rounded_background_bg_medium)
            primaryButton?.let { button ->
                button.setTextColor(
                    getColorIntByAttribute(button.context, R.attr.scMessageText)
                )
            }
        }

        // Close Button Text
        if (args?.textButton.isNullOrEmpty()) return
        primaryButton?.text = args?.textButton
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_activate_not_successful, container, false)
        titleView = root.findViewById(R.id.titleView)
        messageView = root.findViewById(R.id.messageView)
        primaryButton = root.findViewById(R.id.primaryButton)
        primaryButton?.setOnClickListener { dismissFragment() }

        retryButton = root.findViewById(R.id.retryButton)
        retryButton?.setOnClickListener { notifyRetryRequested() }

        settingsButton = root.findViewById(R.id.settingsButton)
        settingsButton?.setOnClickListener { notifySettingsRequested() }

        iconView = root.findViewById(com.appsflyer.R.id.icon)

        bindArguments()
        return root
    }


    companion object {

        fun newInstance(args: ActivationErrorArgs): QRTicketActivationUnsuccessfulFragment {
            val fragment = QRTicketActivationUnsuccessfulFragment()
            val bundle = Bundle()
            bundle.putParcelable(
                "QRTicketActivationUnsuccessfulFragment",
                args
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    interface ActivationUnsuccessfulListener {
        fun onRetry()
        fun onGoToSettings()
    }
}
