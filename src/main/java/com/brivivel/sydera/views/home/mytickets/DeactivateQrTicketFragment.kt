/*
 * Asks the user to confirm a deactivation in a dialog with two buttons. The secondary button runs
 * the caller's callback and then closes the dialog. The primary button only closes it.
 */
package com.brivivel.sydera.views.home.mytickets

import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentDeactivateQrTicketBinding
import com.brivivel.sydera.utils.delegate.argumentNullable
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class DeactivateQrTicketFragment : BaseDialogFragment(R.layout.fragment_deactivate_qr_ticket) {

    private val binding: FragmentDeactivateQrTicketBinding by FragmentViewBindingDelegate(this, FragmentDeactivateQrTicketBinding::bind)

    /**
     * Set only through newInstance.
     */
    private var contactUrl: String? by argumentNullable()

    /**
     * A plain field, so it is null on an instance the system recreates with the empty constructor,
     * and confirming then does nothing but dismiss.
     */
    var onConfirmClickListener: (() -> Unit)? = null

    companion object {
        fun newInstance(contactUrl: String): DeactivateQrTicketFragment {
            return DeactivateQrTicketFragment().apply {
                this.contactUrl = contactUrl
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            secondaryButton.setOnClickListener {
                // The callback runs before dismiss(), so the caller acts while the dialog is still
                // attached.
                onConfirmClickListener?.invoke()
                dismiss()
            }
            // Cancel path: the callback is not invoked.
            primaryButton.setOnClickListener { dismiss() }
        }
    }
}
