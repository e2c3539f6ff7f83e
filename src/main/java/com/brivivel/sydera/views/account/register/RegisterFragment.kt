/*
 * Runs a sign-up form that checks the fields locally, sends the user to an email confirmation
 * screen, and creates the account once that screen reports back. Submitting validates all four
 * fields, logs analytics and navigates with the typed email. A "result_confirm_email" fragment
 * result then restarts validation and, if it passes, sends the registration on an io thread. The
 * response is handled on the main thread: success notifies the host listener, and failures end in
 * an error display or a navigation. First name, last name and email are copied into fields on stop
 * and written back on start.
 */
package com.brivivel.sydera.views.account.register

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputLayout
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.model.customer.CustomerDetails
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ScreenRegisterBinding
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager
import com.brivivel.sydera.logic.CustomerAccountManager
import com.brivivel.sydera.logic.BrivivelTagManager
import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.common.ResponseErrorMessage
import com.brivivel.sydera.model.errorcodes.ErrorCodes
import com.brivivel.sydera.navigation.LoginNavigator
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.account.ErrorFocusable
import com.brivivel.sydera.views.base.BaseFragment
import com.brivivel.sydera.views.validation.AllowedCharsValidator
import com.brivivel.sydera.views.validation.EmailValidator
import com.brivivel.sydera.views.validation.MultiValidator
import com.brivivel.sydera.views.validation.NonEmptyValidator
import com.brivivel.sydera.views.validation.PasswordValidator
import com.brivivel.sydera.views.validation.TextChangedTextWatcher
import com.brivivel.sydera.views.validation.Validator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Registration screen whose host activity is told about a successful sign-up only if it implements
 * OnRegisterListener.
 */
class RegisterFragment : BaseFragment(R.layout.screen_register) {

    /**
     * Callback to the host; it fires only after the server reports success, never on a client or
     * registration error.
     */
    interface OnRegisterListener {
        fun onRegistered()
    }

    /**
     * Takes the email and password before the request is sent, and first and last name after
     * success.
     */
    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    /**
     * Used off the main thread, both for the registration call and for the follow-up
     * fetchUserAppCode call.
     */
    @Inject
    lateinit var customerAccountManager: CustomerAccountManager

    private val bindingDelegate = FragmentViewBindingDelegate(this, ScreenRegisterBinding::bind)
    private val binding by bindingDelegate

    /**
     * Set from the context in onAttach and onViewCreated and cleared in onDestroyView, so a result
     * that arrives without a view notifies nobody.
     */
    private var registerListener: OnRegisterListener? = null

    /**
     * Assigned in onViewCreated; validateForm must not run before then or these lateinit fields
     * throw.
     */
    private lateinit var validatorFirstName: Validator
    private lateinit var validatorLastName: Validator
    private lateinit var validatorEmail: Validator
    private lateinit var validatorPassword: Validator
    /**
     * Filled in onStop and written back in onStart; all three are null before the first stop.
     */
    private var firstName: String? = null
    private var lastName: String? = null
    private var emailAddress: String? = null

    private fun createNavigator(screen: RegisterFragment) = LoginNavigator(screen)

    private val navigatorLazy by lazy {
        createNavigator(this)
    }

    private val safeArgsLazy by navArgs<RegisterFragmentArgs>()

    private val safeArgs get() = safeArgsLazy

    /**
     * Injection runs before the log call and before the listener check so the injected members are
     * set before anything uses them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        createFragmentComponents().inject(this)
        brivivelTagManager.logEvent("login_register_form_opened")
        if (context is OnRegisterListener) {
            registerListener = context
        }
    }

    override fun onDestroyView() {
        registerListener = null
        super.onDestroyView()
    }

    override fun getAnalyticsScreenName() = getString(R.string.analytics_screen_register)

    override fun shouldSendScreenTag(): Boolean = true

    /**
     * Field values are copied out on stop so onStart can put them back when the view returns; the
     * password is never copied.
     */
    override fun onStop() {
        // The binding is read into a local before the super call, and that same instance is used
        // for the rest of the method.
        val binding = binding
        super.onStop()
        hideKeyboard(binding.root)
        firstName = binding.firstNameEditText.text.toString()
        lastName = binding.lastNameEditText.text.toString()
        emailAddress = binding.emailAddressEditText.text.toString()
    }

    override fun onStart() {
        val binding = binding
        super.onStart()
        // On the first start these values are null, and setText(null) leaves the field empty.
        binding.emailAddressEditText.setText(emailAddress)
        binding.firstNameEditText.setText(firstName)
        binding.lastNameEditText.setText(lastName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)
        registerListener = context as? OnRegisterListener

        binding.logo.setOnClickListener { onBackClicked(it) }
        binding.submitButton.setOnClickListener { onSubmitClicked(it) }

        // Each MultiValidator pairs a non-empty check with a content check; the first failing
        // check's message is what validateField shows.
        validatorFirstName = MultiValidator(
                NonEmptyValidator(binding.firstNameEditText, getString(R.string.first_name_required)),
                AllowedCharsValidator(binding.firstNameEditText, getString(R.string.invalid_business_name))
        )
        // Any edit in a field removes its error text, so a message stays only until the user types
        // again.
        setResetErrorOnEdit(binding.firstNameInput)

        validatorLastName = MultiValidator(
                NonEmptyValidator(binding.lastNameEditText, getString(R.string.last_name_required)),
                AllowedCharsValidator(binding.lastNameEditText, getString(R.string.invalid_business_name))
        )
        setResetErrorOnEdit(binding.lastNameInput)

        validatorEmail = MultiValidator(
                NonEmptyValidator(binding.emailAddressEditText, getString(R.string.invalid_email)),
                EmailValidator(binding.emailAddressEditText, getString(R.string.invalid_email))
        )
        setResetErrorOnEdit(binding.emailAddressInput)

        validatorPassword = MultiValidator(
                NonEmptyValidator(binding.passwordEditText, getString(R.string.phone_no_required_validation_message)),
                PasswordValidator(binding.passwordEditText, getString(R.string.phone_no_required_validation_message))
        )
        setResetErrorOnEdit(binding.passwordInput)

        binding.termsLink.setOnLinkClickListener { onTermsLinkClicked(it) }
        binding.privacyLink.setOnLinkClickListener { onPrivacyLinkClicked(it) }
        binding.helperText.setOnClickListener { onLoginClicked(it) }

        binding.appBar.applyWindowInsets(binding.root, true)

        // The listener is registered on every view creation, so the confirm-email result is
        // delivered to the current view.
        registerResultListener()
    }

    private fun registerResultListener() {
        setFragmentResultListener("result_confirm_email", ::onConfirmEmailResult)
    }

    /**
     * Called when the confirm-email screen returns. The key check repeats the registration key, so
     * no other key gets past it.
     */
    private fun onConfirmEmailResult(requestKey: String, bundle: Bundle) {
        if (requestKey != "result_confirm_email") {
            return
        }

        brivivelTagManager.logEvent("login_register_email_recognised")
        val isEmailApproved = bundle.getBoolean("is_email_approved", false)
        val emailToSubmit = bundle.getString("extra_email")

        // A result counts only when the email is non-empty and approved and the fragment is still
        // added. The returned email then replaces the typed one before validation runs again.
        if (!emailToSubmit.isNullOrEmpty() && isEmailApproved && isAdded) {
            binding.emailAddressEditText.setText(emailToSubmit)
            if (validateForm()) {
                createAccount()
            }
        }
    }

    private fun setResetErrorOnEdit(layout: TextInputLayout) {
        layout.editText?.addTextChangedListener(TextChangedTextWatcher {
            clearLayoutError(layout, it)
        })
    }

    private fun clearLayoutError(layout: TextInputLayout, edit: CharSequence) {
        layout.error = null
    }

    private fun onBackClicked(view: View) {
        navigatorLazy.handleBack()
    }

    /**
     * The view argument is ignored; a tap only starts submitRegistration.
     */
    private fun onSubmitClicked(view: View) {
        submitRegistration()
    }

    /**
     * A valid form only logs and navigates to email confirmation; the account is created later
     * from onConfirmEmailResult.
     */
    private fun submitRegistration() {
        val binding = binding

        val isFormValid = validateForm()

        if (isFormValid) {
            brivivelTagManager.logEvent("login_register_filled_correctly")
            // Tag values fall back to empty strings when a field's text is null, and agreement to
            // terms is always sent as "true".
            val bundle = BrivivelTagManager.TagBundle
                    .create()
                    .setScreenName(getGoogleTagName())
                    .setEmail(binding.emailAddressEditText.text?.toString() ?: "")
                    .setUserName(binding.firstNameEditText.text?.toString() ?: "")
                    .setUserSurname(binding.lastNameEditText.text?.toString() ?: "")
                    .setAgreeTerms("true")
                    .bundle
            brivivelTagManager.logSelectContent("signupClickEvent", bundle)
            analyticsAppsFlyerManager.trackEvent(
                AnalyticsAppsFlyerManager.Event.SIGNUP)
            proceedToVerification()
        }
    }

    /**
     * Uses non-short-circuit `and`, so every field is validated and shows its own error. For
     * example, an empty first name plus a bad email marks both layouts, and focus goes to the
     * first name because that branch comes first.
     */
    private fun validateForm(): Boolean {
        val binding = binding

        val firstNameValid = validateField(binding.firstNameInput, validatorFirstName)
        var formValid = firstNameValid

        val lastNameValid = validateField(binding.lastNameInput, validatorLastName)
        formValid = formValid and lastNameValid

        val emailValid = validateField(binding.emailAddressInput, validatorEmail)
        formValid = formValid and emailValid

        val passwordValid = validateField(binding.passwordInput, validatorPassword)
        formValid = formValid and passwordValid

        // Focus the first field that failed validation
        if (!firstNameValid) {
            focusErrorView(binding.firstNameInput)
        } else if (!lastNameValid) {
            focusErrorView(binding.lastNameInput)
        } else if (!emailValid) {
            focusErrorView(binding.emailAddressInput)
        } else if (!passwordValid) {
            focusErrorView(binding.passwordInput)
        }

        brivivelTagManager.logEvent("login_register_format_checked")

        return formValid
    }

    /**
     * Returns true and clears any shown error when the validator passes. On failure it sets the
     * validator's message and returns false.
     */
    private fun validateField(layout: TextInputLayout, validator: Validator): Boolean {
        if (validator.isValid()) {
            if (layout.error != null) {
                layout.error = null
            }
        } else {
            layout.error = validator.errorMessage
            return false
        }
        return true
    }

    /**
     * Only the email text is passed on. The names and password stay in the form until
     * createAccount reads them.
     */
    private fun proceedToVerification() {
        brivivelTagManager.logEvent("login_register_form_verification")

        hideKeyboard(binding.emailAddressInput)
        navigatorLazy.navigateToConfirmEmail(binding.emailAddressEditText.text.toString())
    }

    /**
     * Returning true reports the link click as handled. The link argument is not used; the
     * navigator picks the destination.
     */
    private fun onTermsLinkClicked(link: String?): Boolean {
        navigatorLazy.navigateToTermsOfUse()
        return true
    }

    private fun onPrivacyLinkClicked(link: String?): Boolean {
        navigatorLazy.navigateToPrivacyPolicy()
        return true
    }

    /**
     * Forwards the originDestination argument this screen received, so the login screen gets the
     * same origin.
     */
    private fun onLoginClicked(view: View) {
        navigatorLazy.navigateToLogin(
                originDestination = safeArgs.originDestination
        )
    }

    /**
     * Reads all fields at the time of the call, including the marketing checkbox, into one
     * CustomerDetails.
     */
    private fun createAccount() {
        val binding = binding

        val newCustomerDetails = CustomerDetails.builder()
                .firstName(binding.firstNameEditText.text.toString())
                .lastName(binding.lastNameEditText.text.toString())
                .emailAddress(binding.emailAddressEditText.text.toString())
                .password(binding.passwordEditText.text.toString())
                .marketingOptIn(binding.termsCheckBox.isChecked)
                .build()

        // Email and password are stored before the request, whatever the outcome of the request.
        secureUserInfoManager.email = newCustomerDetails.emailAddress
        secureUserInfoManager.password = newCustomerDetails.password
        secureUserInfoManager.setLastPasswordPromptTimestamp()

        brivivelTagManager.logEvent("login_register_recognised_login_form")

        // The request and the follow-up call run on Schedulers.io(). The result is handled on the
        // main thread, and an exception from either call goes to onCreateError. The subscription
        // is handed to addDisposable.
        Single
                .fromCallable { requestCustomerCreation(newCustomerDetails) }
                .flatMap { handleCustomerResponse(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onCustomerResponse(newCustomerDetails, it) },
                        { onCreateError(it) }
                )
                .also { addDisposable(it) }
    }

    private fun requestCustomerCreation(newCustomerDetails: CustomerDetails): BaseHeaderResponse {
        return customerAccountManager.registerCustomer(
                customerDetails = newCustomerDetails,
                withNonRailOffers = true
        )
    }

    /**
     * Runs clearCustomerSession once the registration call has returned, then passes the same
     * response on unchanged.
     */
    private fun handleCustomerResponse(customerAccountResponse: BaseHeaderResponse): Single<BaseHeaderResponse> {
        return Completable
                .fromAction { clearCustomerSession() }
                .andThen(Single.just(customerAccountResponse))
    }

    private fun clearCustomerSession() {
        customerAccountManager.fetchUserAppCode()
    }

    /**
     * A missing errorInfo counts as not a client error (`?: false`), so it falls through to
     * handleRegistrationError with null and shows the default message.
     */
    private fun onCustomerResponse(newCustomerDetails: CustomerDetails, customerAccountResponse: BaseHeaderResponse) {
        if (customerAccountResponse.success()) {
            brivivelTagManager.logEvent("login_register_form_account_created")
            trackSignUp(
                    marketingOptIn = newCustomerDetails.marketingOptIn
            )
            // These come from the fields filled in onStop, not from the current text of the edit
            // boxes.
            secureUserInfoManager.firstName = firstName
            secureUserInfoManager.lastName = lastName
            notifyRegistered()
        } else if (customerAccountResponse.errorInfo?.isClientError() ?: false) {
            showError(ErrorCodes.ErrorGroup.clientCredentialsGrant,
                    customerAccountResponse.errorInfo?.id, customerAccountResponse.errorInfo?.description)
        } else {
            handleRegistrationError(customerAccountResponse.errorInfo)
        }
    }

    private fun notifyRegistered() {
        registerListener?.onRegistered()
    }

    /**
     * Chooses by error id. "CAB2" opens the email-taken screen, any other non-null id is shown
     * under the customerAccount group, and a null id shows the "Timeout" entry with the
     * service-unavailable text.
     */
    private fun handleRegistrationError(errorMessage: ResponseErrorMessage?) {
        val errorId = errorMessage?.id
        if (errorId == "CAB2") {
            navigatorLazy.navigateToEmailAlreadyTaken()
        } else if (errorId != null) {
            showError(ErrorCodes.ErrorGroup.customerAccount, errorMessage?.id, errorMessage?.description)
        } else {
            showError(ErrorCodes.ErrorGroup.defaultGroup, "Timeout", getString(R.string.service_is_temporary_unavailable_message))
        }
    }

    /**
     * Logs the throwable, then reuses the server-error path with a newly built
     * ResponseErrorMessage. Which branch runs depends on that object's default id.
     */
    private fun onCreateError(error: Throwable) {
        CrashlyticsLogger.logException(error)
        handleRegistrationError(ResponseErrorMessage())
    }

    /**
     * The user id is set only when customerUUID is non-null. The consent value maps true to
     * "opt_in" and false to "opt_out".
     */
    private fun trackSignUp(marketingOptIn: Boolean) {
        secureUserInfoManager.customerUUID?.let {
            brivivelTagManager.setUserId(it)
        }
        val bundle = bundleOf(
                "method" to "Email",
                "marketing_consent" to if (marketingOptIn) "opt_in" else "opt_out"
        )
        brivivelTagManager.logEvent("sign_up", bundle)
        analyticsAppsFlyerManager.trackPurchase("af_complete_registration", registrationMethod = "Email")
    }

    /**
     * Asks the parent to bring the view into focus, then calls focusError only if the view
     * implements ErrorFocusable. A null view does nothing.
     */
    private fun focusErrorView(view: View?) {
        if (view != null) {
            view.parent.requestChildFocus(view, view)
            (view as? ErrorFocusable)?.focusError()
        }
    }
}
