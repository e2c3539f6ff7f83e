/*
 * Shows a notes dialog before a new card is linked and hands each user action to a callback the
 * caller sets. onCreateView inflates the layout, and onViewCreated wires two buttons and a link
 * text to private handlers. Each handler passes this dialog to its listener, so the caller can
 * dismiss it.
 */
package com.brivivel.sydera.views.contactless.addcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.FragmentNotesBeforeLinkingNewCardBinding
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment

class NotesBeforeLinkingNewCardFragment : BaseDialogFragment() {

    companion object {

        fun newInstance() = NotesBeforeLinkingNewCardFragment()
    }

    /**
     * Binds lazily to the inflated root, so viewBinding is only usable after onCreateView returns
     * a view.
     */
    private val viewBindingDelegate = FragmentViewBindingDelegate(this, FragmentNotesBeforeLinkingNewCardBinding::bind)

    private val viewBinding by viewBindingDelegate

    /**
     * A listener left null makes its click do nothing.
     */
    var proceedBtnClickListener: ((BaseDialogFragment) -> Unit)? = null
    var cancelBtnClickListener: ((BaseDialogFragment) -> Unit)? = null
    var linkClickListener: ((String, BaseDialogFragment) -> Unit)? = null

    private fun onProceedClicked(view: View) {
        proceedBtnClickListener?.invoke(this)
    }

    private fun onCancelClicked(view: View) {
        cancelBtnClickListener?.invoke(this)
    }

    private fun onLinkClicked(pushLink: String?): Boolean {
        linkClickListener?.invoke(pushLink!!, this)
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notes_before_linking_new_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps won't dismiss the dialog.
        isCancelable = false

        with(viewBinding) {
            // The secondary button proceeds and the primary button cancels, so swapping these
            // calls would swap the actions.
            secondaryButton.setOnClickListener(::onProceedClicked)
            primaryButton.setOnClickListener(::onCancelClicked)
            linkText.setOnLinkClickListener(::onLinkClicked)
        }
    }
}
