/*
 * Runs the corporate scheme screen as the view of CorporateEnrollmentPresenter: the presenter
 * calls the show and set methods here, and the click handlers wired in showNotCorporate send user
 * input back through submitSchemeId, requestVerificationCode and submitVerificationCode. One
 * layout serves two states. showNotCorporate shows the enrollment flow group, with the scheme id
 * in emailField and the verification code in phoneField. showCompanyName hides that group and
 * offers leaving instead. Leaving goes through a confirmation destination that reports back under
 * "leave_scheme_result", and only a true result calls the presenter's leaveCorporateScheme.
 */
package com.brivivel.sydera.views.account.corporate

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.navArgs
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentCorporateEnrollmentBinding
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.navigation.MenuNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.invisible
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.utils.visible

class CorporateEnrollmentFragment :
    BasePresenterFragment<CorporateEnrollmentPresenter, CorporateEnrollmentView, EmptyViewState>(
        R.layout.fragment_corporate_enrollment
    ), CorporateEnrollmentView {

    private val binding by FragmentViewBindingDelegate(this, FragmentCorporateEnrollmentBinding::bind)

    private val navArgs by navArgs<CorporateEnrollmentFragmentArgs>()

    private val navigator by lazy {
        MenuNavigator(this)
    }

    /**
     * Holds the listener that setSubmitVerificationCodeEnabled(true) adds to the code input, so
     * that disabling can detach it again. While it is attached, every edit re-checks whether
     * nextButton may be enabled.
     */
    private var verificationCodeWatcher: TextWatcher? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.toolbar) {
            super.onViewCreated(view, savedInstanceState)
            backButton.setOnClickListener {
                navigator.handleBack()
            }
            subtitleText.setText(R.string.account_corporate)
            basketButton.gone()
        }
        binding.appBarLayout2.applyWindowInsets(binding.root, true)
    }

    override fun onPresenterReady(presenter: CorporateEnrollmentPresenter) {
    }

    override val presenterFactory: PresenterFactory<CorporateEnrollmentPresenter> get() {
        return CorporateEnrollmentPresenterFactory(SCApplication.getInstance())
    }

    override fun showInvalidCodeError() {
        binding.phoneField.setValidationError(getString(R.string.corporate_enrollment_invalid_code_error))
    }

    /**
     * Switches the whole code step at once: the submit button, the resend button and the code
     * input. When off, the code field's title is dimmed to half opacity.
     */
    override fun setVerificationCodeFieldsEnabled(enabled: Boolean) {
        with(binding) {
            setSubmitVerificationCodeEnabled(enabled)
            setVerificationCodeRequestEmailButtonEnabled(enabled)
            phoneField.editText?.isEnabled = enabled
            phoneField.titleField?.alpha = if (enabled) 1f else 0.5f
        }
    }

    override fun setSubmitVerificationCodeEnabled(enabled: Boolean) {
        with(binding) {
            if (enabled) {
                verificationCodeWatcher = phoneField.editText?.doOnTextChanged { _, _, _, _ ->
                    setSubmitVerificationCodeEnabledIfCodeIsNotEmpty()
                }
                // Applies the rule at once, because the watcher reacts only to later edits. If a
                // code is already typed, the button turns on without waiting for a keystroke.
                setSubmitVerificationCodeEnabledIfCodeIsNotEmpty()
            } else {
                verificationCodeWatcher?.let {
                    phoneField.editText?.removeTextChangedListener(it)
                }
                // Forced off whatever the field holds, because the watcher that would turn it back
                // on was just removed.
                nextButton.isEnabled = false
            }
        }
    }

    private fun setSubmitVerificationCodeEnabledIfCodeIsNotEmpty() {
        with(binding) {
            // Enabled only with at least one character in the code field, so an empty field keeps
            // the button off.
            nextButton.isEnabled = phoneField.text.toString().isNotEmpty()
        }
    }

    /**
     * binding.backButton is the screen's resend-code button, not the toolbar back button wired in
     * onViewCreated.
     */
    override fun setVerificationCodeRequestEmailButtonEnabled(enabled: Boolean) {
        with(binding) {
            backButton.alpha = if (enabled) 1f else 0.5f
            backButton.isEnabled = enabled
        }
    }

    override fun showVerificationCodeExpired() {
        binding.phoneField.setValidationError(getString(R.string.corporate_enrollment_code_expired_error))
    }

    override fun showLeaveError() {
        showMessage(getString(R.string.error_unexpected))
    }

    override fun showCodeSubmitError() {
        showToast(R.string.break_network_data_loading_short_message)
    }

    override fun showVerificationRequestError() {
        showToast(R.string.corporate_enrollment_verification_request_error)
    }

    override fun navigateToCorporateVerificationCode() {
        navigator.navigateToCorporateVerificationCode()
    }

    override fun showVerificationSuccess(corporateSchemeName: String) {
        navigator.navigateToCorporateWelcome(corporateSchemeName)
    }

    /**
     * Resets before setting so the scheme id error replaces any earlier one. invisible keeps the
     * message view's layout space, so the fields below do not shift, and the code field's
     * validation state is cleared.
     */
    override fun showSchemeIdInvalid() {
        binding.emailField.resetValidationError()
        binding.emailField.setValidationError(getString(R.string.corporate_enrollment_scheme_id_invalid_error))
        binding.enrollmentProcessMessageView.invisible()
        binding.phoneField.clearValidation()
    }

    override fun showSchemeIdCannotJoin() {
        showEnrollmentMessage(getString(R.string.corporate_enrollment_cannot_join_error), true)
        binding.phoneField.clearValidation()
    }

    override fun showVerificationCodeSent(corporateSchemeName: String) {
        showEnrollmentMessage(
            msg = getString(
                R.string.corporate_enrollment_verification_code_sent_message,
                corporateSchemeName
            )
        )
    }

    /**
     * Renders msg as legacy-mode HTML. An error is shown in red with no field message. A normal
     * message is shown in black, and the scheme id label goes back under emailField as its
     * validation message.
     */
    private fun showEnrollmentMessage(msg: String, isError: Boolean = false) {
        with(binding) {
            emailField.clearValidation()
            enrollmentProcessMessageView.text = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
            if (isError) {
                enrollmentProcessMessageView.setTextColor(Color.RED)
            } else {
                emailField.setValidationMessage(getString(R.string.corporate_enrollment_scheme_id_label))
                enrollmentProcessMessageView.setTextColor(Color.BLACK)
            }
            enrollmentProcessMessageView.visible()
        }
    }

    override fun showNotCorporate() {
        with(binding) {
            companyNameTextView.gone()
            leaveSchemeButton.gone()
            corporateEnrollmentFlowGroup.visible()
            setVerificationCodeFieldsEnabled(false)

            // The prefill happens before the text watcher below is attached, so that watcher never
            // sees it; cancelButton is therefore enabled here by hand.
            if (navArgs.schemeId.isNotEmpty()) {
                emailField.editText?.setText(navArgs.schemeId)
                cancelButton.isEnabled = true
            }
            emailField.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Keeps the scheme id submit button enabled only while the field holds text,
                    // for example off again once the user deletes the last character.
                    cancelButton.isEnabled = !s.isNullOrEmpty()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            // cancelButton submits the scheme id. Old validation is cleared first, and a null text
            // is sent as an empty string.
            cancelButton.setOnClickListener {
                emailField.clearValidation()
                emailField.resetValidationError()
                presenter.submitSchemeId(emailField.text ?: "")
            }
            phoneField.editText?.inputType = InputType.TYPE_CLASS_NUMBER
            nextButton.setOnClickListener {
                phoneField.clearValidation()
                // Sends the scheme id together with the code, so a changed scheme id field also
                // changes what the code is checked against.
                presenter.submitVerificationCode(emailField.text ?: "", phoneField.text ?: "")
            }
            backButton.setOnClickListener {
                // Disabled first so repeated taps cannot send several requests. It stays off until
                // setVerificationCodeRequestEmailButtonEnabled(true) is called. The old code and
                // its errors are cleared before the new request.
                setVerificationCodeRequestEmailButtonEnabled(false)
                phoneField.clearValidation()
                phoneField.resetValidationError()
                phoneField.setText("")
                presenter.requestVerificationCode(emailField.text ?: "")
            }
        }
    }

    override fun showSchemeIdSubmitError() {
        showToast(R.string.corporate_enrollment_scheme_id_submit_error)
    }

    override fun showCompanyName(companyName: String) {
        with(binding) {
            companyNameTextView.visible()
            companyNameTextView.text = Html.fromHtml(
                getString(R.string.corporate_enrollment_completed_message, companyName),
                Html.FROM_HTML_MODE_LEGACY
            )
            leaveSchemeButton.visible()
            leaveSchemeButton.setOnClickListener {
                // The observer is registered before navigating so it is already in place when the
                // confirmation screen returns. It acts only on the matching key with a value
                // exactly equal to true; any other value, or none, leaves the scheme alone.
                observeNavigationResult<Any>(
                    R.id.corporateEnrollmentFragment,
                    arrayOf("leave_scheme_result")
                ) { (key, leaveScheme) ->
                    if (key == "leave_scheme_result" && leaveScheme == true) {
                        presenter.leaveCorporateScheme()
                    }
                }
                navigator.navigateToCorporateLeaveConfirmation()
            }
            // Hides the enrollment inputs while the company name and leave button are shown.
            corporateEnrollmentFlowGroup.gone()
        }
    }

    override fun showLeaveSuccess() {
        navigator.navigateToCorporateSchemeLeft()
    }

    override fun showErrorMessage(message: String) {
        showMessage(message)
    }

    override fun showAttemptsExceeded() {
        binding.phoneField.setValidationError(getString(R.string.corporate_enrollment_enter_code_error))
    }

    companion object
}
