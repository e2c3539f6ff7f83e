/*
 * Dialog shown after a ticket is activated or saved, filled from navigation arguments that carry a
 * ticket, an optional stamp and a carnet flag. onViewCreated wires the dismiss and open-ticket
 * buttons, then bindTicketInfo picks one of three text sets: carnet activated, ticket saved for
 * later activation, or ticket activated with validity dates. Only the first button returns
 * anything: it stores RESULT_OK through setNavigationResult and then dismisses, which sets it
 * apart from a plain close.
 */
package com.brivivel.sydera.views.home.ticketview.infoscreen

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.navigation.fragment.navArgs
import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentActivateQrTicketBinding
import com.brivivel.sydera.navigation.TabNavigator
import com.brivivel.sydera.navigation.setNavigationResult
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.base.BaseDialogFragment

class ActivateQrTicketFragment : BaseDialogFragment(R.layout.fragment_activate_qr_ticket) {
    private val navArgs: ActivateQrTicketFragmentArgs by navArgs()

    private val binding: FragmentActivateQrTicketBinding by FragmentViewBindingDelegate(
        this,
        FragmentActivateQrTicketBinding::bind,
    )
    /**
     * Lazy, so the navigator is only built when openTicket is first called.
     */
    private val navigator by lazy { TabNavigator<ActivateQrTicketFragment>(this) }

    /**
     * Opens the ticket information screen with the same ticket and stamp, passing null as the
     * second argument.
     */
    private fun openTicket() {
        navigator.navigateToTicketInformation(
            navArgs.ticket,
            null,
            navArgs.ticketStamp,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            secondButton.setOnClickListener {
                onDismissClick(it)
            }
            // Flag 0 is Html.FROM_HTML_MODE_LEGACY, so markup inside the string resource is shown
            // as styled text.
            thirdButton.text = Html.fromHtml(
                getString(
                    R.string.activate_ticket_open,
                ), 0
            )
            thirdButton.setOnClickListener { onOpenTicketClick(it) }

            bindTicketInfo()
            root.applyWindowInsets(root, true, true)
        }
    }

    /**
     * The carnet flag wins over everything and ignores the dates. Otherwise both dates must be
     * non-null, or the texts stay as laid out. A stamp that allows activation after deactivation
     * gets the saved text with its expiry. Any other case, including a null stamp, gets the
     * activated text and both date rows.
     */
    fun bindTicketInfo() {
        with(binding) {
            if (navArgs.ticket == null) {
                // With no ticket, nothing is bound and the first button gets no click listener.
                return
            }
            val startDate = navArgs.ticket?.startDate
            val endDate = navArgs.ticket?.getEndDate()
            if (navArgs.isCarnetActivated) {
                binding.fourthText.text = getString(R.string.dialog_ticket_activated_text)
                binding.secondButton.text = getString(R.string.activation_popup_back_to_ticket)
                binding.firstButton.text = getString(R.string.activation_popup_activate_another)
            } else {
                if (startDate != null && endDate != null) {
                    val dateUtils = DateUtils()
                    // Comparing with == true makes a null stamp behave like false, so it falls
                    // through to the activated branch.
                    if (navArgs.ticketStamp?.isActivationAvailableAfterDeactivate == true) {
                        binding.fifthText.setText(R.string.ticket_saved_text)
                        binding.fourthText.text = getString(
                            R.string.ticket_saved_expiry_text,
                            dateUtils.formatDateAndTime(date = endDate),
                        )
                        binding.firstButton.text = getString(R.string.button_done)
                    } else {
                        binding.fifthText.setText(R.string.ticket_activated_text)
                        binding.fourthText.text = dateUtils.getTicketValidityText(
                            requireContext(),
                            ticket = navArgs.ticket,
                            isStandardReturn = false,
                        )
                        binding.firstButton.text =
                            getString(R.string.activation_popup_keep_in_wallet)
                        // These date rows are made visible only in the activated branch.
                        binding.activationDateTextView.visible()
                        binding.expirationDateTextView.visible()
                        // Fixed-period tickets format their dates with formatDateTimeUtc, and
                        // other tickets use formatDateAndTime. Both results then pass through
                        // addOrdinalSuffix.
                        if (navArgs.ticket?.isFixedPeriodTicket == true) {
                            binding.activationDateTextView.text = getString(
                                R.string.ticket_valid_from_datetime,
                                dateUtils.addOrdinalSuffix(dateUtils.formatDateTimeUtc(startDate)),
                            )
                            binding.expirationDateTextView.text = getString(
                                R.string.ticket_valid_until_datetime,
                                dateUtils.addOrdinalSuffix(dateUtils.formatDateTimeUtc(endDate)),
                            )
                        } else {
                            binding.activationDateTextView.text = getString(
                                R.string.ticket_valid_from_datetime,
                                dateUtils.addOrdinalSuffix(
                                    dateUtils.formatDateAndTime(date = startDate)
                                ),
                            )
                            binding.expirationDateTextView.text = getString(
                                R.string.ticket_valid_until_datetime,
                                dateUtils.addOrdinalSuffix(dateUtils.formatDateAndTime(date = endDate)),
                            )
                        }
                    }
                }
            }
            // Set after every branch, including the carnet case and the null-date case, so
            // confirming works whenever a ticket exists.
            binding.firstButton.setOnClickListener { onResultConfirmed(it) }
        }
    }

    /**
     * Closes the dialog without setting a navigation result.
     */
    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onOpenTicketClick(view: View) = openTicket()

    /**
     * Stores RESULT_OK under the key "ActivateQrTicketFragment" before dismissing. This is the
     * only path in the dialog that sets a result.
     */
    private fun onResultConfirmed(view: View) {
        setNavigationResult("ActivateQrTicketFragment", Activity.RESULT_OK)
        dismiss()
    }

    /**
     * The event is logged on attach rather than on view creation, so it is recorded each time the
     * dialog is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        brivivelTagManager.logEvent("mt_confirm_activation")
    }

    companion object
}
