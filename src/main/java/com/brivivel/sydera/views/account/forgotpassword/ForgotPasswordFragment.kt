/*
 * Renders the forgot-password form and turns a valid email into a ResetPassword event for the
 * injected presenter. The presenter is attached in onViewCreated and answers through setViewState.
 * Initial fills in the email field, wires its listeners and builds the validator. Error re-enables
 * the reset button and shows either a dialog or an inline message. Success navigates to the
 * email-sent screen. Validation runs on every submit, whether from the button or the keyboard's
 * Done action. The reset button stays disabled from a submit until an Error state arrives.
 */
package com.brivivel.sydera.views.account.forgotpassword

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.brivivel.core.model.secureapi.ErrorInfo
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ScreenForgotPasswordBinding
import com.brivivel.sydera.navigation.LoginNavigator
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.base.BaseFragment
import com.brivivel.sydera.views.common.OneActionBtnAndImageAdvisoryFragment
import com.brivivel.sydera.views.validation.EmailValidator
import com.brivivel.sydera.views.validation.MultiValidator
import com.brivivel.sydera.views.validation.NonEmptyValidator
import com.brivivel.sydera.views.validation.Validator
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import javax.inject.Inject

class ForgotPasswordFragment : BaseFragment(R.layout.screen_forgot_password),
    ForgotPasswordContract.ForgotPasswordView {

    @Inject
    lateinit var presenter: ForgotPasswordPresenter

    private val binding by FragmentViewBindingDelegate(this, ScreenForgotPasswordBinding::bind)
    /**
     * This is assigned only in populateEmail, so an Initial state must be set before any submit
     * reaches isValidForm.
     */
    private lateinit var emailValidator: Validator
    private val navigator: LoginNavigator<ForgotPasswordFragment> by lazy { LoginNavigator(this) }
    /**
     * A PublishSubject delivers only to observers already subscribed when onNext is called, so
     * events emitted before the presenter subscribes are lost.
     */
    private val viewEventSubject: PublishSubject<ForgotPasswordContract.ViewEvent> =
        PublishSubject.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onViewCreated, which is where the presenter is first
        // used.
        createFragmentComponents().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)
        binding.resetButton.setOnClickListener {
            submitForm()
        }
        binding.logoImage.setOnClickListener {
            navigator.handleBack()
        }
        this.binding.root.applyWindowInsets(this.binding.root, true)
        presenter.attachView(this)
    }

    override fun shouldSendScreenTag(): Boolean {
        return true
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard(binding.fieldEmail)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.clearUnbindDisposables()
    }

    private fun populateEmail(email: String) {
        binding.apply {
            fieldEmail.setText(email)
            // The filter is installed after setText, so it caps later typed or pasted input at 50
            // characters but does not cut the prefilled email.
            fieldEmail.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(50)))
            fieldEmail.onFocusChangeListener = View.OnFocusChangeListener { _, b ->
                if (b) {
                    tvErrorEmail.visibility = View.GONE
                    fieldEmailErrorFrame.visibility = View.GONE
                }

                val editable = fieldEmail.text
                if (editable != null) {
                    val trimmed = editable.trim()
                    fieldEmail.setText(trimmed)
                }
            }
            // Returning false marks the action as not consumed, so the default handling for Done
            // still runs after the submit attempt.
            fieldEmail.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // An exception from the keyboard toggle skips submitForm. Any exception is
                    // logged and swallowed rather than crashing the screen.
                    try {
                        // Toggle the soft keyboard before submitting
                        inputMethodManager.toggleSoftInputFromWindow(
                            binding.fieldEmail
                                .applicationWindowToken,
                            InputMethodManager.SHOW_FORCED, 0
                        )
                        submitForm()
                    } catch (ex: Exception) {
                        CrashlyticsLogger.logException(ex)
                    }
                }
                false
            }
            // The validator is created here and replaced on every Initial state. Both checks read
            // fieldEmail and are given the email label.
            emailValidator = MultiValidator(
                NonEmptyValidator(binding.fieldEmail, getString(R.string.emailLabel)),
                EmailValidator(binding.fieldEmail, getString(R.string.emailLabel)),
            )
        }
    }

    override fun setViewState(viewState: ForgotPasswordContract.ForgotPasswordViewState) {
        // An Error state whose info is null still reaches handleError, which falls back to the
        // generic inline message.
        when (viewState) {
            is ForgotPasswordContract.ForgotPasswordViewState.Initial -> populateEmail(viewState.email)
            is ForgotPasswordContract.ForgotPasswordViewState.Error -> handleError(viewState.errorInfo)
            is ForgotPasswordContract.ForgotPasswordViewState.Success -> onResetSucceeded()
        }
    }

    override fun viewEvents(): Observable<ForgotPasswordContract.ViewEvent> {
        // The subject itself is returned, so the presenter sees each ResetPassword pushed by
        // submitForm after it subscribes.
        return viewEventSubject
    }

    private fun submitForm() {
        val binding = binding
        // Invalid input returns before the button is disabled, so the user can correct the email
        // and retry.
        if (!isValidForm()) {
            return
        }
        // The button is disabled to block repeat requests. Only handleError turns it back on.
        binding.resetButton.isEnabled = false
        binding.tvError.visibility = View.GONE
        // The text is sent as it stands. Trimming happens only in the focus listener, so
        // submitting with Done while the field still has focus skips it.
        viewEventSubject.onNext(
            ForgotPasswordContract.ViewEvent.ResetPassword(
                email = binding.fieldEmail.text.toString()
            ),
        )
    }

    private fun showErrorScreen(title: String?, message: String?) {
        // A null title becomes an empty string, while the message is passed through unchanged and
        // may be null.
        OneActionBtnAndImageAdvisoryFragment.newInstance(
            title ?: "", message, null, getString(R.string.common_ok)
        ).apply {
            // The dialog's single button dismisses it through BaseDialogFragment's dismissDialog.
            setBtnOnClickListener(BaseDialogFragment::dismissDialog)
        }.show(childFragmentManager, "OneActionBtnAndImageAdvisoryFragment")
    }

    private fun isValidForm(): Boolean {
        val binding = binding
        // On failure, the field error is shown and announced for accessibility, and the general
        // error line is hidden so that only one error is visible.
        if (!emailValidator.isValid()) {
            binding.tvErrorEmail.text = emailValidator.errorMessage
            binding.tvErrorEmail.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            binding.tvErrorEmail.visibility = View.VISIBLE
            binding.fieldEmailErrorFrame.visibility = View.VISIBLE
            binding.tvError.visibility = View.GONE
            return false
        } else {
            binding.tvErrorEmail.visibility = View.GONE
            binding.fieldEmailErrorFrame.visibility = View.GONE
        }
        return true
    }

    private fun handleError(errorInfo: ErrorInfo?) {
        val binding = binding
        binding.resetButton.isEnabled = true
        // A description selects a dialog. Id CAB41 gets the fixed failure title and message, and
        // any other id shows the description with no title. With no ErrorInfo or no description,
        // the generic loginError text is shown inline instead.
        if (errorInfo?.description != null) {
            if (errorInfo.id == "CAB41") {
                showErrorScreen(
                    getString(R.string.forgot_password_failure_title),
                    getString(R.string.forgot_password_failure_message)
                )
            } else {
                showErrorScreen(
                    null,
                    errorInfo.description
                )
            }
        } else {
            // A fresh ErrorInfo with a null id wraps the loginError string so that showFormError
            // can read it as the description.
            showFormError(ErrorInfo(null, getString(R.string.loginError)))
        }
    }

    private fun showFormError(errorInfo: ErrorInfo?) {
        // orEmpty turns a null description into blank text. The line stays visible until
        // submitForm or a failed validation hides it.
        binding.tvError.let {
            it.text = errorInfo?.description.orEmpty()
            it.visibility = View.VISIBLE
        }
    }

    private fun onResetSucceeded() {
        navigator.navigateToResetPasswordEmailSent()
    }
}
