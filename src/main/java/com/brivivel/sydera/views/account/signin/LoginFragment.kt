/*
 * Runs the email and password sign-in screen and also offers biometric, Facebook and Google
 * sign-in. Field edits run through text watchers and validators that keep the submit button
 * enabled and the error labels in sync. Submitting sends the credentials to the presenter, and the
 * presenter reports back through setViewState, which updates the fields, shows a dialog, navigates
 * or tells the host activity that login is complete. The biometric prompt and both validators are
 * lateinit, so onViewCreated must create them before anything reads them.
 */
package com.brivivel.sydera.views.account.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputLayout
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.ScreenLoginBinding
import com.brivivel.sydera.logic.BiometricPromptManager
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.ViewState
import com.brivivel.sydera.navigation.LoginNavigator
import com.brivivel.sydera.navigation.observeNavigationResult
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.account.signin.LoginContract.LoginPresenterFactory
import com.brivivel.sydera.views.account.signin.LoginContract.LoginViewState
import com.brivivel.sydera.views.common.OneActionBtnAndImageAdvisoryFragment
import com.brivivel.sydera.views.field.SimpleTextWatcher
import com.brivivel.sydera.views.validation.EmailValidator
import com.brivivel.sydera.views.validation.MultiValidator
import com.brivivel.sydera.views.validation.NonEmptyValidator
import com.brivivel.sydera.views.validation.Validator
import javax.inject.Inject

/**
 * Starts from the screen_login layout, and the presenter comes from the factory below.
 */
class LoginFragment : BasePresenterFragment<LoginPresenter, LoginContract.LoginView, ViewState>(
    R.layout.screen_login
), LoginContract.LoginView {

    /**
     * Only valid while the view exists, so it must not be touched before onViewCreated or after
     * the view is destroyed.
     */
    private val binding by FragmentViewBindingDelegate(this, ScreenLoginBinding::bind)

    @Inject
    lateinit var biometricPromptManager: BiometricPromptManager

    /**
     * Assigned in setupFormValidation and read by isValidForm on every submit.
     */
    private lateinit var emailValidator: Validator
    private lateinit var passwordValidator: Validator

    /**
     * Set only when the host context implements the listener, and cleared in onDetach so a
     * detached fragment does not keep the activity.
     */
    private var loginCallbackListener: LoginCallbackListener? = null

    private val navigator by lazy { LoginNavigator(this) }

    private val safeArgs: LoginFragmentArgs by navArgs()
    private lateinit var biometricPrompt: BiometricPrompt

    /**
     * The getter builds a new factory on each access rather than caching one.
     */
    override val presenterFactory: LoginPresenterFactory
        get() = LoginPresenterFactory(SCApplication.getInstance())

    override fun getTitle(): String =
        getString(R.string.v2_fragment_title_log_in)

    override fun getAnalyticsScreenName(): String {
            // getString needs an attached fragment, so before attachment the base class name is
            // used instead.
            return if (isAdded) {
                getString(R.string.analytics_screen_login)
            } else super.getAnalyticsScreenName()
        }

    override fun shouldSendScreenTag() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, before onViewCreated, because biometricPromptManager is read
        // there.
        createFragmentComponents().inject(this)

        if (context is LoginCallbackListener) {
            loginCallbackListener = context
        }

        brivivelTagManager.logEvent("login_screen_opened")
    }

    override fun onPresenterReady(presenter: LoginPresenter) {}

    /**
     * Order matters: the biometric prompt must exist before updateBiometricButton and
     * authenticateIfEnabled use it, and the validators must be set before any submit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBiometricPrompt()
        setInputTypeForPassword()
        // This button submits the form; the next handlers open account creation, forgot password,
        // and the Facebook and Google confirm dialogs.
        binding.registerButton.setOnClickListener { onSubmitClicked() }

        binding.continueButton.setOnClickListener {
            navigator.navigateToCreateAccount(safeArgs.originDestination)
        }

        binding.loginButton.setOnClickListener {
            presenter.trackEvent(FORGOT_PASSWORD_BUTTON_PRESSED)
            navigator.navigateToForgotPassword()
        }

        binding.primaryButton.setOnClickListener { showFacebookSignInDialog() }
        binding.secondaryButton.setOnClickListener { showGoogleSignInDialog() }

        updateBiometricButton()
        binding.passwordInputLayout.setEndIconOnClickListener {
            togglePasswordVisibility()
        }

        setupFormValidation()
        binding.appbar.applyWindowInsets(binding.root, top = true)
        // May start biometric authentication as soon as the screen opens.
        biometricPromptManager.authenticateIfEnabled(biometricPrompt)
    }

    /**
     * Switches between masked and visible password and updates the end icon to match.
     */
    private fun togglePasswordVisibility() {
        val passwordTextInputLayout = binding.passwordInputLayout
        val editText = passwordTextInputLayout.editText ?: return
        // Exact match against class text plus password variation. The else branch sets that same
        // value again, because TYPE_TEXT_VARIATION_NORMAL is zero, so repeated taps alternate
        // between the two states.
        if (editText.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            passwordTextInputLayout.setEndIconDrawable(R.drawable.eye)
            editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            passwordTextInputLayout.setEndIconDrawable(R.drawable.ic_view)
            editText.inputType = (InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or
                    InputType.TYPE_TEXT_VARIATION_NORMAL)
        }
        // Moves the cursor back to the end, since changing the input type can reset the selection.
        editText.setSelection(editText.text.length)
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, which the
     * Activity Result API requires. The result intent goes straight to the presenter's Google
     * handler.
     */
    private val signInLauncher =
        registerForActivityResult<Intent, ActivityResult>(
            StartActivityForResult()
        ) { result ->
            presenter.onGoogleActivityResult(
                result.data
            )
        }

    override fun startSignIn(signInIntent: Intent) {
        signInLauncher.launch(signInIntent)
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard(binding.emailInputLayout)
    }

    override fun onStart() {
        super.onStart()
        brivivelTagManager.logScreenView(title, LoginFragment::class.java.simpleName)
        // Checked again on every start, so the biometric button appears or hides if saved
        // credentials or biometric availability changed while the screen was away.
        updateBiometricButton()
    }

    override fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * A successful biometric match signs in with the last used credentials through the presenter.
     */
    private fun setupBiometricPrompt() {
        biometricPrompt = biometricPromptManager.createBiometricPrompt(
            this,
            TAG,
            onAuthenticationSucceededCallback = { presenter.signInWithLastUsedCredentials() })
    }

    /**
     * This binding's button is the biometric trigger. It is visible and clickable only when
     * biometrics are available and credentials are saved.
     */
    private fun updateBiometricButton() {
        val button = binding.signUpButton
        val shouldShowButton =
            biometricPromptManager.isBiometricPromptAvailable() && biometricPromptManager.hasSavedCredentials()

        button.visibility = if (shouldShowButton) View.VISIBLE else View.GONE

        if (shouldShowButton) {
            button.setOnClickListener {
                biometricPromptManager.authenticate(this, biometricPrompt)
            }
        }
    }

    /**
     * Returns whether the validator passes. On failure it shows the validator's message on the
     * layout; on success it clears an existing error, writing null only if an error is present.
     */
    private fun validateField(textInputLayout: TextInputLayout, validator: Validator): Boolean {
        if (validator.isValid()) {
            if (!textInputLayout.error.isNullOrEmpty()) {
                textInputLayout.error = null
            }
            return true
        }
        textInputLayout.error = validator.errorMessage
        return false
    }

    /**
     * The email must be non-empty and a valid email format, with one message for both checks; the
     * password only has to be non-empty.
     */
    private fun setupFormValidation() {
        binding.emailInputLayout.editText?.let { emailEditText ->
            emailValidator = MultiValidator(
                NonEmptyValidator(
                    emailEditText,
                    getString(R.string.yourEmailVaidationErrorMessage)
                ),
                EmailValidator(
                    emailEditText,
                    getString(R.string.yourEmailVaidationErrorMessage)
                )
            )
        }

        binding.passwordInputLayout.editText?.let { passwordEditText ->
            passwordValidator = NonEmptyValidator(
                passwordEditText,
                getString(R.string.yourPasswordVaidationErrorMessage)
            )
        }
        // The initial icon state depends on both fields, for example text restored into both.
        // After that, the password watcher shows the icon whenever the password alone is
        // non-empty.
        setEndPasswordIconVisibility(isEmailAndPasswordFieldsNotNullAndNotEmpty())

        binding.emailInputLayout.editText?.addTextChangedListener(object : SimpleTextWatcher() {
            // Any edit clears the field's error, and after each edit the submit button is
            // re-enabled only while both fields hold text.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                setEmailError(null)
            }

            override fun afterTextChanged(editable: Editable?) {
                setLoginBtnEnabled(isEmailAndPasswordFieldsNotNullAndNotEmpty())
            }
        })
        binding.passwordInputLayout.editText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                setPasswordError(null)
                // Null text leaves the icon unchanged.
                if (charSequence != null) {
                    setEndPasswordIconVisibility(charSequence.isNotEmpty())
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                setLoginBtnEnabled(isEmailAndPasswordFieldsNotNullAndNotEmpty())
            }
        })

        // Focus listeners only report analytics events when a field gains focus.
        binding.passwordInputLayout.editText?.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) presenter.trackEvent(PASSWORD_INPUT_SELECTED)
            }

        binding.emailInputLayout.editText?.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) presenter.trackEvent(EMAIL_INPUT_SELECTED)
            }
    }

    private fun isEmailAndPasswordFieldsNotNullAndNotEmpty() =
        !binding.emailInputLayout.editText?.text.isNullOrEmpty() && !binding.passwordInputLayout.editText?.text.isNullOrEmpty()

    private fun onSubmitClicked() {
        val emailTextInputLayout = binding.emailInputLayout
        if (isEmailAndPasswordFieldsNotNullAndNotEmpty()) {
            val email = emailTextInputLayout.editText?.text.toString().trim()
            emailTextInputLayout.editText?.setText(email)
        }
        hideKeyboard(binding.passwordInputLayout)
        submitLogin()
    }

    private fun setEmailError(error: String?) {
        binding.emailInputLayout.error = error
    }

    private fun setEndPasswordIconVisibility(isVisible: Boolean) {
        binding.passwordInputLayout.setEndIconVisible(isVisible)
    }

    private fun setInputTypeForPassword() {
        binding.passwordInputLayout.editText?.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    private fun setLockAccountErrorVisibility(visible: Boolean) {
        binding.lockAccountError.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setLoginErrorVisibility(visible: Boolean) {
        binding.loginError.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setLoginBtnEnabled(isEnabled: Boolean) {
        binding.registerButton.isEnabled = isEnabled
    }

    private fun setPasswordError(error: String?) {
        binding.passwordInputLayout.error = error
    }

    /**
     * Hides the toolbar title and sends back presses to the navigator.
     */
    override fun setUpToolbar() = with(binding.toolbar) {
        gone(titleText)
        backButton.setOnClickListener { navigator.handleBack() }
    }

    /**
     * Maps each presenter result to UI. Credential errors mark both fields and show the login
     * error, while a locked account clears them and shows only the lock message, so the two
     * messages are never shown together.
     */
    override fun setViewState(viewState: LoginViewState) {
        when (viewState) {
            LoginViewState.Success -> {
                loginCallbackListener?.onLoginComplete()
            }

            LoginViewState.Error.NoEmailAddressError -> {
                showTwoActionScreen(
                    title = getString(R.string.signup_email_not_found_title),
                    message = getString(R.string.signup_email_not_found_detail_2),
                    buttonText = getString(R.string.try_again_action_title),
                    returnToOrigin = true
                )
            }

            LoginViewState.Error.ExistingAccountError -> {
                showTwoActionScreen(
                    title = getString(R.string.signup_data_unavailable_title),
                    message = "",
                    buttonText = getString(R.string.fine_action_title),
                    returnToOrigin = false
                )
            }

            is LoginViewState.Error.SimpleError -> {
                showError(viewState.errorGroup, viewState.error, viewState.errorDestination)
            }

            LoginViewState.Error.InvalidCredentials -> {
                setEmailError(getString(R.string.yourEmailVaidationErrorMessage))
                setPasswordError(getString(R.string.yourPassswordVaidationErrorMessage))
                setLoginErrorVisibility(true)
                setLockAccountErrorVisibility(false)
            }

            LoginViewState.Error.AccountLocked -> {
                setEmailError(null)
                setPasswordError(null)
                setLoginErrorVisibility(false)
                setLockAccountErrorVisibility(true)
            }

            LoginViewState.Error.NoConnectionError -> {
                // A connection error while the device reports a network falls back to the generic
                // error toast.
                if (networkConnected) {
                    showToast(R.string.generic_error_title)
                } else {
                    showToast(R.string.noConnection)
                }
            }

            LoginViewState.Error.UnknownError -> showUnknownErrorDialog()

        }
    }

    /**
     * Offline, it shows the no-connection text in the login error label instead of submitting. On
     * a valid form, the label text is reset to the forgotten-password message so a later
     * credential error shows that text. An invalid form disables the button until a text watcher
     * re-enables it.
     */
    private fun submitLogin() {
        if (networkConnected) {
            if (isValidForm()) {
                val emailAddress = binding.emailInputLayout.editText?.text.toString()
                val password = binding.passwordInputLayout.editText?.text.toString()
                presenter.signInWithEmailAndPassword(
                    emailAddress,
                    password,
                    safeArgs.originDestination
                )
                binding.loginError.setText(R.string.forgotten_your_passwod)
                setLoginBtnEnabled(true)
            } else {
                setLoginBtnEnabled(false)
            }
        } else {
            binding.loginError.setText(R.string.noConnection)
            setLoginErrorVisibility(true)
        }
    }

    /**
     * Both validators always run, so email and password errors can appear together. Focus moves to
     * the password only when the email passed but the password failed. The result is true only if
     * both passed, because hasError is set only by a password failure.
     */
    private fun isValidForm(): Boolean {
        var hasError = false
        val emailTextInputLayout = binding.emailInputLayout
        val emailIsValid = validateField(emailTextInputLayout, emailValidator)
        presenter.trackEvent(EMAIL_FORMAT_CHECKED)
        binding.registerButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED)
        val passwordTextInputLayout = binding.passwordInputLayout
        val passwordIsValid = validateField(passwordTextInputLayout, passwordValidator)
        if (!passwordIsValid) {
            if (emailIsValid) {
                passwordTextInputLayout.requestFocus()
                passwordTextInputLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            }
            hasError = true
        }
        presenter.trackEvent(PASSWORD_FORMAT_CHECKED)
        return emailIsValid && !hasError
    }

    public override fun onDetach() {
        loginCallbackListener = null
        super.onDetach()
    }

    /**
     * Opens the two-button message screen, with cancel as the second button, and listens for its
     * result under TAG. An OK result reopens account creation only when returnToOrigin is true;
     * any other result finishes the host activity.
     */
    private fun showTwoActionScreen(
        title: String,
        message: String,
        buttonText: String,
        returnToOrigin: Boolean
    ) {
        navigator.navigateToTwoActionButton(
            title,
            message,
            buttonText,
            getString(R.string.cancel_action_title),
            -1,
            TAG
        )
        observeNavigationResult<Any>(R.id.twoActionButtonMessageFragment, arrayOf(TAG)) { (_, resultCode) ->
            if (resultCode == Activity.RESULT_OK) {
                if (returnToOrigin) {
                    navigator.navigateToCreateAccount(safeArgs.originDestination)
                }
            } else {
                requireActivity().finish()
            }
        }
    }

    private fun showFacebookSignInDialog() =
        showSignInConfirmDialog("Facebook")

    private fun showGoogleSignInDialog() = showSignInConfirmDialog("Google")

    /**
     * The method name is both put into the dialog message and used to pick the presenter call.
     * Only "Facebook" and "Google" trigger a sign-in; any other value just closes the dialog.
     */
    private fun showSignInConfirmDialog(signInMethod: String) {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.continueSignInWithSocialDialogMessage, signInMethod))
            .setTitle(R.string.continueSignInWithSocialDialogTitle)
            .setPositiveButton(R.string.continueAction) { dialog, _ ->
                if (signInMethod == "Facebook") presenter.signInWithFacebook(
                    this
                )
                if (signInMethod == "Google") presenter.onGoogleSignInClicked()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel_action_title) { dialog, _-> dialog.dismiss() }
            .create()
        dialog.show()
    }

    override fun navigateToCreateSocialAccount(signInMethod: String) {
        navigator.navigateToCreateSocialAccount(signInMethod)
    }

    /**
     * Shows the login API error advisory with no icon; its single button only dismisses it.
     */
    private fun showUnknownErrorDialog() {
        OneActionBtnAndImageAdvisoryFragment.newInstance(
            title = getString(R.string.login_api_error_title),
            description = getString(R.string.login_api_error_detail),
            iconResId = null,
            btnText = getString(R.string.ok),
        ).apply {
            setBtnOnClickListener { dialog -> dialog.dismiss() }
        }.show(childFragmentManager, "OneActionBtnAndImageAdvisoryFragment")
    }

    /**
     * Analytics event names passed to presenter.trackEvent.
     */
    companion object {
        private const val EMAIL_FORMAT_CHECKED = "login_email_format_checked"
        private const val PASSWORD_FORMAT_CHECKED = "login_password_format_checked"
        private const val EMAIL_INPUT_SELECTED = "login_email_input_selected"
        private const val PASSWORD_INPUT_SELECTED = "login_password_input_selected"
        private const val FORGOT_PASSWORD_BUTTON_PRESSED = "login_forgot_password_button_pressed"
    }
}
