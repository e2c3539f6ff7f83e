/*
 * Shows an advisory dialog with two buttons whose actions the caller supplies as callbacks, and
 * logs an event each time it attaches. The layout is inflated in onCreateView and bound lazily
 * afterwards through the view-binding delegate, which the click wiring in onViewCreated reads.
 */
package com.brivivel.sydera.views.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentAccountClosureConfirmationAdvisoryBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class AccountClosureConfirmationAdvisoryFragment() : BaseDialogFragment() {
    companion object {
        fun newInstance(): AccountClosureConfirmationAdvisoryFragment {
            return AccountClosureConfirmationAdvisoryFragment()
        }
    }

    /**
     * Readable only while the fragment has a view, since the delegate calls requireView.
     */
    private val viewBinding by FragmentViewBindingDelegate(this, FragmentAccountClosureConfirmationAdvisoryBinding::bind)

    /**
     * Each callback receives this dialog so it can dismiss it; left null, that button does
     * nothing.
     */
    var firstBtnClickListener: ((BaseDialogFragment) -> Unit)? = null
    var secondBtnClickListener: ((BaseDialogFragment) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_account_closure_confirmation_advisory, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps no longer dismiss the dialog, leaving closing to code such
        // as the callbacks.
        isCancelable = false
        viewBinding.primaryButton.setOnClickListener {
            firstBtnClickListener?.invoke(this)
        }
        viewBinding.secondaryButton.setOnClickListener {
            secondBtnClickListener?.invoke(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on every attach, so a recreated dialog logs again.
        brivivelTagManager.logEvent("ca_please_note")
    }
}
