/*
 * Non-cancelable dialog shown before a new card is linked, which forwards proceed, cancel and
 * in-text link taps to callbacks set by its host. Each callback receives the dialog itself, so the
 * host decides whether to dismiss it. A callback left null turns its tap into a no-op.
 */
package com.brivivel.sydera.views.contactless.addcard

import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentNotesBeforeLinkingNewCardBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class ConfirmTermsNewCardLinkingFragment : BaseDialogFragment(R.layout.fragment_notes_before_linking_new_card) {

    private val viewBinding: FragmentNotesBeforeLinkingNewCardBinding by FragmentViewBindingDelegate(this, FragmentNotesBeforeLinkingNewCardBinding::bind)

    /**
     * Plain fields, not kept in arguments or saved state, so an instance recreated by the system
     * starts with all three null.
     */
    var proceedBtnClickListener: ((BaseDialogFragment) -> Unit)? = null
    var cancelBtnClickListener: ((BaseDialogFragment) -> Unit)? = null
    var linkClickListener: ((String, BaseDialogFragment) -> Unit)? = null

    companion object {
        fun newInstance(): ConfirmTermsNewCardLinkingFragment {
            return ConfirmTermsNewCardLinkingFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps no longer close the dialog, so leaving it depends on the
        // callbacks.
        isCancelable = false

        viewBinding.run {
            // secondaryButton triggers proceed and primaryButton triggers cancel.
            secondaryButton.setOnClickListener { onProceedClicked() }
            primaryButton.setOnClickListener { onCancelClicked() }
            linkText.setOnLinkClickListener(::onLinkClicked)
        }
    }

    private fun onProceedClicked() {
        proceedBtnClickListener?.invoke(this)
    }

    private fun onCancelClicked() {
        cancelBtnClickListener?.invoke(this)
    }

    private fun onLinkClicked(url: String): Boolean {
        linkClickListener?.invoke(url, this)
        // Returns true on every click, even when no listener is set.
        return true
    }
}
