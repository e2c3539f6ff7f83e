/*
 * A screen for closing an account, acting as the passive view of CloseAccountPresenter. It
 * forwards taps and text edits to the presenter. The presenter calls back through setters that
 * toggle the button, the progress bar, the reason label and the additional-info group. Tapping the
 * reason label asks the presenter for reasons, which return through showClosureReasonOptions as a
 * picker dialog; the chosen reason goes back to the presenter. The close button sends the shown
 * reason and the typed info. The presenter answers with either a generic error dialog or a success
 * dialog whose button finishes the activity.
 */
package com.brivivel.sydera.views.account.closure

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentCloseAccountBinding
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.navigation.MenuNavigator
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.visibleOrGone
import com.brivivel.sydera.utils.visibleOrNot
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.common.AfterTextChangedWatcher
import com.brivivel.sydera.views.common.OneActionBtnAndImageAdvisoryFragment
import com.brivivel.sydera.views.contactless.journeys.cards.ValuePickerDialogFragment

class CloseAccountFragment :
    BasePresenterFragment<CloseAccountPresenter, CloseAccountView, EmptyViewState>(R.layout.fragment_close_account),
    CloseAccountView {

    private val viewBinding by FragmentViewBindingDelegate(this, FragmentCloseAccountBinding::bind)

    /**
     * The navigator is created on first use, when the privacy link is tapped, not when the
     * fragment is built.
     */
    private val navigator by lazy { MenuNavigator(this) }

    private fun setupToolbar() {
        viewBinding.toolbar.apply {
            titleText.text = getString(R.string.close_your_account)
            backButton.setOnClickListener { requireActivity().onBackPressed() }
        }
    }

    override fun onStart() {
        super.onStart()
        brivivelTagManager.logScreenView(getString(R.string.cd_close_account_entry_screen), CloseAccountFragment::class.java.simpleName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        brivivelTagManager.logEvent("ca_menu_opened")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // attach listeners
        viewBinding.apply {
            // The reason label itself is the trigger for the picker.
            confirmText.setOnClickListener { presenter.loadClosureReasons() }

            closeButton.setOnClickListener {
                hideKeyboard(emailInput)
                // The reason is read back from the label text, so whatever setClosureReason last
                // wrote is what gets sent.
                presenter.closeAccount(confirmText.text.toString(), emailInput.text.toString())
            }

            // set max note length
            emailInput.apply {
                // The length filter is added to the existing filters rather than replacing them.
                // The same 300 limit appears in the note and the error text below, so all three
                // must change together.
                filters = filters.plus(InputFilter.LengthFilter(300))
                addTextChangedListener(object : AfterTextChangedWatcher() {
                    override fun afterTextChanged(s: Editable) {
                        // This fires on every edit, including the clearing in
                        // setAdditionalInfoGroupEnabled, so the presenter also receives the empty
                        // string.
                        presenter.onAdditionalInfoChanged(s.toString())
                    }
                })
            }

            // underline link text
            reasonText.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    navigator.navigateToPrivacyPolicyWithResult(true)
                }
            }
            root.applyWindowInsets(root, true)
        }
    }

    override fun onPresenterReady(presenter: CloseAccountPresenter) {
    }

    /**
     * Because this is a getter, each read builds a new factory from the application instance.
     */
    override val presenterFactory: PresenterFactory<CloseAccountPresenter> get() =
        CloseAccountPresenterFactory(SCApplication.getInstance())

    override fun showLoading(shown: Boolean) {
        viewBinding.progress.visibleOrGone(shown)
    }

    override fun setCloseAccountBtnEnabled(isEnabled: Boolean) {
        viewBinding.closeButton.isEnabled = isEnabled
    }

    override fun setClosureReason(reason: String) {
        viewBinding.confirmText.text = reason
    }

    override fun setAdditionalInfoGroupEnabled(isEnabled: Boolean) {
        viewBinding.apply {
            headingText.isEnabled = isEnabled
            emailInput.isEnabled = isEnabled
            noteText.isEnabled = isEnabled

            // clear additional info if disabled
            if (!isEnabled) {
                // Clearing the field passes through the text watcher above, so
                // onAdditionalInfoChanged gets "" when the group is disabled.
                emailInput.setText("")
            }
        }
    }

    // Update note text with the additional info length
    override fun setAdditionalInfoTextLength(length: Int) {
        // For example, a length of 42 fills the note's two placeholders with 42 and 300.
        viewBinding.noteText.text = getString(R.string.additional_info_note, length, 300)
    }

    override fun setAdditionalInfoLengthError(isVisible: Boolean) {
        viewBinding.descriptionText.apply {
            visibleOrNot(isVisible)
            // The text is set even when the view is hidden, so it is ready once the error becomes
            // visible.
            text = getString(R.string.additional_info_length_error, 300)
        }
    }

    override fun showClosureReasonOptions(reasons: List<String>) {
        brivivelTagManager.logEvent("ca_reason_picker_opened")
        val fragment = ValuePickerDialogFragment.newInstance(
            requireContext().getString(R.string.select_your_reason),
            reasons
        )
        // The picker is dismissed before the presenter handles the choice.
        fragment.itemClickListener = { dialog, reason ->
            dialog.dismiss()
            presenter.onClosureReasonSelected(reason)
        }
        fragment.show(childFragmentManager, "ValuePickerDialogFragment")
    }

    override fun showGenericError() {
        brivivelTagManager.logEvent("ca_failure_alert")
        val title = getString(R.string.generic_error_title)
        val body = getString(R.string.generic_forgot_password_error)
        val btn = getString(R.string.button_dismiss)
        val fragment = OneActionBtnAndImageAdvisoryFragment.newInstance(title, body, R.drawable.ic_sc_health_warning, btn)
        // The error dialog only dismisses itself, so the user stays on this screen and can try
        // again.
        fragment.setBtnOnClickListener { it.dismissDialog() }
        fragment.show(childFragmentManager, "OneActionBtnAndImageAdvisoryFragment")
    }

    override fun onAccountClosed() {
        brivivelTagManager.logEvent("ca_success_alert")

        val title = getString(R.string.account_closed_title)
        val body = getString(R.string.account_closed_desc)
        val btn = getString(R.string.button_dismiss)
        val fragment = OneActionBtnAndImageAdvisoryFragment.newInstance(title, body, R.drawable.ic_checkmark, btn)
        fragment.setBtnOnClickListener {
            // dismiss and close the activity
            it.dismissDialog()
            // This finishes the host activity, which ends the whole flow rather than just this
            // fragment.
            requireActivity().finish()
        }
        fragment.show(childFragmentManager, "OneActionBtnAndImageAdvisoryFragment")
    }
}
